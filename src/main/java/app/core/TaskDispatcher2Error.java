package app.core;

/** Reports an unexpected state of the image tasks (ErrorLog.report). */
public final class TaskDispatcher2Error {
    private TaskDispatcher2Error() {
    }

    public static void report() {
        ErrorLog.report();
    }
}
