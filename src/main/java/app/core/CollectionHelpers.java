package app.core;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/** List helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The only element of the list; an empty list or one with more elements is an error. */
    public static <T> T single(List<T> list) {
        switch (list.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return list.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }

    /** Adds every element of the source to the destination; true when the destination changed. */
    public static <T> boolean addAll(Collection<? super T> destination, Iterable<? extends T> source) {
        if (source instanceof Collection) {
            return destination.addAll((Collection<? extends T>) source);
        }
        boolean changed = false;
        for (T element : source) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
