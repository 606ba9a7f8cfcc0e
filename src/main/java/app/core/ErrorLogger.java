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

    /**
     * The order of the selectors' values, the first selector first (Kotlin's compareBy): each selector is a
     * Function1 that gives a Comparable of an element; null sorts first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static java.util.Comparator<Object> logAll(Object... selectors) {
        return (a, b) -> {
            for (Object selector : selectors) {
                kotlin.jvm.functions.Function1 select = (kotlin.jvm.functions.Function1) selector;
                Comparable x = (Comparable) select.invoke(a);
                Comparable y = (Comparable) select.invoke(b);
                int order = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
                if (order != 0) {
                    return order;
                }
            }
            return 0;
        };
    }

    /** A tween of durationMillis after delayMillis, with the standard easing (UsageReportUploadContinuation 1). */
    public static androidx.compose.animation.core.AnimationSpec<Float> animationSpec(int durationMillis, int delayMillis) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, delayMillis,
                androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
    }
}
