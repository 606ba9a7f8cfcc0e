package app.core;

import java.util.Comparator;
import java.util.List;

/** List helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A new list of the elements in the comparator's order; equal elements keep their order. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsHelper.sortedWith(elements, comparator);
    }
}
