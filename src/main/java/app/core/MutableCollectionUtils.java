/*
 * Adds every element of an iterable to a collection, handing a collection to addAll in one call
 * and adding any other iterable one element at a time.
 */
package app.core;

import java.util.Collection;

/** Kotlin's MutableCollection.addAll for any iterable; true when the collection changed. */
public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        // Stays false when every add returns false, as a set that already holds each element does.
        boolean changed = false;
        for (Object element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
