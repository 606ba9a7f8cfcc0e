package app.core;

/** Reports an unexpected error, as ErrorReporter3.report: to the log with its stack trace. */
public final class ErrorReporting {

    private ErrorReporting() {
    }

    public static void report(Throwable error) {
        ErrorReporter3.report(error);
    }
}
