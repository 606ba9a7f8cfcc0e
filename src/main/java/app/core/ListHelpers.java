package app.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** List helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A new list of the elements in the comparator's order; equal elements keep their order. */
    public static <T> List<T> sortedWith(Iterable<? extends T> elements, Comparator<? super T> comparator) {
        ArrayList<T> sorted = new ArrayList<>();
        for (T element : elements) {
            sorted.add(element);
        }
        sorted.sort(comparator);
        return sorted;
    }
}
