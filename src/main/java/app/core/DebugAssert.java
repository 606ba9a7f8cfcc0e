package app.core;

/** Fails a check that must hold (Checks.fail: an IllegalStateException with the message). */
public final class DebugAssert {
    private DebugAssert() {
    }

    public static void fail(String message) {
        Checks.fail(message);
    }
}
