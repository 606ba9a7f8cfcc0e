package app.core;

/** Failing state checks: each throws an IllegalStateException with the given message. */
public final class StateErrors {

    private StateErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalStateException with the message followed by the value (e.g. the owner's lifecycle state). */
    public static void illegalState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
