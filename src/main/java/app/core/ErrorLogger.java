package app.core;

import android.util.Log;

/** Logs handled errors (log, warn) and reports unexpected ones (report) with their stack trace. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w(TAG, "Handled error", error);
    }

    public static void log(Throwable error, String message) {
        Log.w(TAG, message, error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, "Error", error);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, error.getMessage(), error);
    }

    public static void report(Throwable error) {
        Log.e(TAG, "Reported error", error);
    }

    /** Hands items on to the flow collector as one value (ItemsSuspendLambda 0), as FlowCollector.emit does. */
    public static Object report(Object items, kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collector.emit(items, continuation);
    }

    /** The error's stack trace as text, appended to builder (a new one when null). */
    public static StringBuilder formatThrowable(Throwable error, StringBuilder builder, int defaults) {
        return ErrorReporter3.format(error, builder, defaults);
    }
}
