/*
 * Four static helpers, each ending every call in a throw, so control never returns to the caller
 * past any of them.
 */
package app.core;

/** Failing state checks: each throws an IllegalStateException with the given message. */
public final class StateChecks {

    private StateChecks() {
    }

    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * No value is tested here: the only argument is the message, and every call throws it.
     */
    public static void checkNotNull(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
