package app.core;

import java.util.NoSuchElementException;

/**
 * Throws the errors of reading an element that a collection does not have.
 */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void emptyCollection() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
