package app.core;

/**
 * Handles an error; returns whether it was handled.
 */
public abstract class BaseErrorHandler {
    public abstract boolean handleError(Throwable exception);
}
