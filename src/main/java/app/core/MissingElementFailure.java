package app.core;

import java.util.NoSuchElementException;

/** Throws the NoSuchElementException of a search that found nothing. */
public final class MissingElementFailure {
    private MissingElementFailure() {
    }

    public static void raise(String message) {
        throw new NoSuchElementException(message);
    }
}
