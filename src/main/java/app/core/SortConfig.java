package app.core;

import java.util.Comparator;

/** How a list is sorted: the sort key, the direction, and the order that breaks ties (SortConfigDefaults). */
public final class SortConfig {
    public final int sortKey;
    public final boolean direction;
    public final Comparator<Object> defaults;

    public SortConfig(int sortKey, boolean direction, Comparator<Object> defaults) {
        this.sortKey = sortKey;
        this.direction = direction;
        this.defaults = defaults;
    }
}
