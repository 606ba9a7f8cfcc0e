package app.core;

import java.util.concurrent.CancellationException;

/** Builds the CancellationException that cancels or fails a job, with its cause. */
public final class Exceptions {
    private Exceptions() {
    }

    public static CancellationException create(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
