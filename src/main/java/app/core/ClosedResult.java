package app.core;

/** A receive on a closed channel: carries the cause it was closed with, or null. */
public final class ClosedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
