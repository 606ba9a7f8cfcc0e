package app.core;

/** One item under a sort config: its key, the item and the direction (DialogFlowLambda 12). */
public final class SortTerm {
    public final int sortKey;
    public final Object item;
    public final boolean direction;
    public final int kind;

    public SortTerm(int sortKey, Object item, boolean direction, int kind) {
        this.sortKey = sortKey;
        this.item = item;
        this.direction = direction;
        this.kind = kind;
    }
}
