package app.core;

import java.util.concurrent.CancellationException;

/**
 * Builds the exception that cancels a coroutine scope, with its message and cause.
 */
public final class CancellationErrors {
    private CancellationErrors() {
    }

    public static CancellationException create(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
