package app.core;

/** The first key of a search result's order (CompoundSortKey): the rank of the kind of match, SortValue.primary. */
public final class PrimaryKeyKind implements ActionFunction {
    public static final PrimaryKeyKind SORT_KEY = new PrimaryKeyKind();

    private PrimaryKeyKind() {
    }

    @Override
    public Object invoke(Object sortValue) {
        return ((SortValue) sortValue).primary;
    }
}
