/*
 * Subclass of LoadedItem that adds nothing and passes owner, range, list, comparator and flags
 * straight to its constructor.
 */
package app.core;

import java.util.Comparator;
import java.util.List;

public final class SortedRangeSpan extends LoadedItem {
    public SortedRangeSpan(ItemOwner line, int start, int end, List list, Comparator comparator, int flags) {
        super(line, start, end, list, comparator, flags);
    }
}
