package app.core;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Error statics: report sends an unexpected error to the log with its stack; log records a handled one. */
public final class ErrorReporter3 {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter3() {
    }

    public static void report(Throwable error) {
        Log.e(TAG, "Reported error", error);
    }

    public static void report(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    public static void report(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    public static void reportException(Throwable error) {
        report(error);
    }

    public static void secondary(Throwable error) {
        Log.w(TAG, "Secondary error", error);
    }

    public static void log(Throwable error) {
        Log.w(TAG, "Handled error", error);
    }

    public static void logError(Throwable error) {
        log(error);
    }

    public static void logError(Throwable error, String message) {
        Log.w(TAG, message, error);
    }

    /** The error's full stack trace, causes included, appended to builder (a new one when null). */
    public static StringBuilder format(Throwable error, StringBuilder builder, int defaults) {
        StringBuilder out = builder != null ? builder : new StringBuilder();
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return out.append(writer);
    }

    /**
     * Compose's tween spec (AnimationSpecKt.tween): each set bit of defaults takes Compose's default
     * instead of the argument: 1 the duration (300 ms), 2 the delay (0), 4 the easing (FastOutSlowIn).
     */
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int delayMillis,
            androidx.compose.animation.core.Easing easing, int defaults) {
        if ((defaults & 1) != 0) {
            durationMillis = androidx.compose.animation.core.AnimationConstants.DefaultDurationMillis;
        }
        if ((defaults & 2) != 0) {
            delayMillis = 0;
        }
        if ((defaults & 4) != 0) {
            easing = androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing();
        }
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, delayMillis, easing);
    }

    /**
     * Compose's spring spec (AnimationSpecKt.spring) at its defaults: no bounce and medium stiffness;
     * bit 4 of defaults takes Compose's default threshold (none) instead of visibilityThreshold.
     */
    public static androidx.compose.animation.core.SpringSpec create(Object visibilityThreshold, int defaults) {
        if ((defaults & 4) != 0) {
            visibilityThreshold = null;
        }
        return androidx.compose.animation.core.AnimationSpecKt.spring(
                androidx.compose.animation.core.Spring.DampingRatioNoBouncy,
                androidx.compose.animation.core.Spring.StiffnessMedium, visibilityThreshold);
    }

    /**
     * The suspend walk that IterateContinuation re-enters (its frame keeps a source and an iterator over it);
     * no file shows its body (a guess, BRIEF decision 5): it ends at once with Unit, so the frame is never suspended.
     */
    public static Object iterate(java.io.Serializable source, Object argument, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
