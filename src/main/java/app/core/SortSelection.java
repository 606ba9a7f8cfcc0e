package app.core;

/** A sort that the user picked: the key to sort by. */
public final class SortSelection {
    public final int sortKey;

    public SortSelection(int sortKey) {
        this.sortKey = sortKey;
    }
}
