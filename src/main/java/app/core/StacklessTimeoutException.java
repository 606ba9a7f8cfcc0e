/*
 * A TimeoutException that records no stack trace, which spares the cost of capturing one.
 */
package app.core;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        // Because super is not called, no frames are captured and getStackTrace returns an empty
        // array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public StacklessTimeoutException(String message) {
        super(message);
    }
}
