package app.core;

import java.util.Collection;

/**
 * The size of a collection where it has one, else a default guess.
 */
public final class CollectionSizing {
    private CollectionSizing() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
