package app.core;

/** Reports an unexpected value with a message before it (IconFactory's unreadable icon URIs), as ErrorReporter3.report does. */
public final class ErrorReports {

    private ErrorReports() {
    }

    public static void report(String message, Object value) {
        ErrorReporter3.report(message + value);
    }
}
