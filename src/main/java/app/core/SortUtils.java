/*
 * Sorts mutable lists in place, by natural order or by a comparator that may be reversed; every
 * path ends in a size check that leaves lists of zero or one element untouched.
 */
package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** In-place sorts of mutable lists (stable). */
public final class SortUtils {
    private SortUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(List list) {
        if (list.size() > 1) {
            // Elements must be mutually Comparable, else ClassCastException.
            Collections.sort(list);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sort(List list, Comparator comparator) {
        if (list.size() > 1) {
            list.sort(comparator);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void sortWith(List list, Comparator comparator) {
        sort(list, comparator);
    }

    /** Sorts by comparator, or in the reverse order when descending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortList(List list, Comparator comparator, boolean descending) {
        // For example, with an ascending comparator and descending true, [1, 3, 2] becomes [3, 2,
        // 1].
        sort(list, descending ? comparator.reversed() : comparator);
    }
}
