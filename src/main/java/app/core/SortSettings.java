package app.core;

/** The stored sort settings of a list: the key it is sorted by. */
public class SortSettings {
    public int sortKey;

    public SortSettings(int sortKey) {
        this.sortKey = sortKey;
    }
}
