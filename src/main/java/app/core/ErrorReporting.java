package app.core;

/** Reports an unexpected error, as ErrorReporter3.report: to the log with its stack trace. */
public final class ErrorReporting {

    private ErrorReporting() {
    }

    public static void report(Throwable error) {
        ErrorReporter3.report(error);
    }

    /** Hands error to handler, an ErrorHandler; reported as above when there is none. */
    public static void report(Object handler, Throwable error) {
        if (handler instanceof ErrorHandler) {
            try {
                ((ErrorHandler) handler).handleError(null, error);
            } catch (Throwable rethrown) {
                report(rethrown);
            }
        } else {
            report(error);
        }
    }

    /** report(handler, error) with the error first, as a refresh's failure is handed to its error sink. */
    public static void report(Throwable error, Object sink) {
        report(sink, error);
    }
}
