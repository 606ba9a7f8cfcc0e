package app.core;

/** The second key of a search result's order (CompoundSortKey): where the query matched, SortValue.secondary. */
public final class SecondaryKeyKind implements ActionFunction {
    public static final SecondaryKeyKind SORT_KEY = new SecondaryKeyKind();

    private SecondaryKeyKind() {
    }

    @Override
    public Object invoke(Object sortValue) {
        return ((SortValue) sortValue).secondary;
    }
}
