package app.core;

/** Reports a broken expectation in the program without stopping it. */
public final class DebugChecks {
    private DebugChecks() {
    }

    public static void reportError(String message) {
        ErrorReporter3.report(message);
    }
}
