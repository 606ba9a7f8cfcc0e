package app.core;

import java.util.List;

/** The smart-sorted app list and the catalog list instance it was built from. */
public final class SortCache {
    public final List sourceList;
    public final List sortedItems;

    public SortCache(List sourceList, List sortedItems) {
        this.sourceList = sourceList;
        this.sortedItems = sortedItems;
    }
}
