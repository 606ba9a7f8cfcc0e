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
}
