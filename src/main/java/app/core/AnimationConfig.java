package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The app's error reporter (the DI container hands it out): report records an unexpected error,
 * reportError records a failure of an operation, showError tells the user that an operation failed.
 * The statics are the same calls on a given reporter. It is the ErrorReporter that its callers cast it to (one
 * reporter under two names).
 */
public class AnimationConfig extends ErrorReporter {
    public static final Companion Companion = new Companion();
    /** The animator duration scale; 0 when animations are off. */
    public static final float DEFAULT_SCALE = AnimationSettings.durationScale;

    public AnimationConfig(Context context) {
        super(context);
    }

    public void report(Throwable error) {
        ErrorReporter3.report(error);
    }

    public void reportError(Throwable error) {
        ErrorReporter3.report(error);
    }

    /** Records the error and shows description to the user. */
    public void reportError(String description, Throwable error) {
        ErrorReporter3.report(error, description);
        toast(description);
    }

    public void showError(Throwable error) {
        ErrorReporter3.log(error);
        String message = error.getLocalizedMessage();
        toast(message != null ? message : error.getClass().getSimpleName());
    }

    private void toast(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

    public static void report(AnimationConfig reporter, Throwable error) {
        reporter.report(error);
    }

    public static void reportError(AnimationConfig reporter, Throwable error) {
        reporter.reportError(error);
    }

    public static void showError(Object reporter, Throwable error) {
        ((AnimationConfig) reporter).showError(error);
    }

    /** The reporter's companion: the type that its static helpers belong to. */
    public static final class Companion {
        private Companion() {
        }
    }
}
