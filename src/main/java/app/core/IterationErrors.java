package app.core;

import java.util.NoSuchElementException;

/** The failure of an iterator asked for an element past its end. */
public final class IterationErrors {
    private IterationErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
