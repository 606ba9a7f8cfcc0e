package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dralalio.launcher.util.exception.ActivityLaunchFailedException;

/**
 * Reports errors: the instance is the reporter that the DI container hands out (it can also show a
 * failure to the user); the statics report from anywhere. Reporting writes the error with its
 * stack to the log.
 */
public class ErrorReporter {
    private static final Set<String> reportedOnce = Collections.synchronizedSet(new HashSet<>());

    public final Context context;

    /** The app's preferences, where the crash reports' user id is kept (the error dialog, AppOptionsTask 1). */
    public final Settings settings;
    /**
     * The user's choice about uploading crash reports (an AnalyticsPreferences). No file records that choice, so
     * this reporter's answers that none was made (the interface's defaults) and nothing is uploaded.
     */
    public final Object analytics = new AnalyticsPreferences() {
    };

    public ErrorReporter(Context context) {
        this.context = context;
        this.settings = new Settings(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /** The reporter's settings: the preferences. */
    public static final class Settings {
        public final android.content.SharedPreferences preferences;

        public Settings(android.content.SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public void report(Throwable error) {
        ErrorReporter3.report(error);
    }

    /** Records the failure and shows title and its message to the user. */
    public void showError(String title, Throwable error) {
        ErrorReporter3.log(error);
        String message = error.getLocalizedMessage();
        String text = message != null ? title + "\n" + message : title;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

    /** A theme repository failure on a theme screen (NoThemesActivity): reported, and the user told with a short toast. */
    public static void showThemeError(dralalio.launcher.theming.theming_ng.ThemeRepositoryException error, Context context) {
        report(error);
        Toast.makeText(context, dralalio.launcher.R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }

    public static void report(Exception error) {
        ErrorReporter3.report(error);
    }

    public static void report(String tag, Throwable error) {
        ErrorReporter3.report(error, tag);
    }

    public static void report(String message, File file) {
        ErrorReporter3.report(new IllegalStateException(message + file));
    }

    /** Reports an error only the first time its message is seen while the app runs. */
    public static void reportOnce(Throwable error) {
        if (reportedOnce.add(String.valueOf(error.getMessage()))) {
            ErrorReporter3.report(error);
        }
    }

    public static void reportFailure(ActivityLaunchFailedException error) {
        ErrorReporter3.report(error);
    }

    public static void reportWorkerFailure(Throwable error) {
        ErrorReporter3.report(error, "Background work failed");
    }

    public static void logError(Exception error) {
        ErrorReporter3.log(error);
    }

    /** A message that tells of a state that should not occur (MoveUndoController's negative position). */
    public static void report(String message) {
        ErrorReporter3.report(new IllegalStateException(message));
    }

    public static void reportIllegalState(String message) {
        ErrorReporter3.report(new IllegalStateException(message));
    }

    public static void reportIllegalArgument(String message) {
        ErrorReporter3.report(new IllegalArgumentException(message));
    }

    /** A composition local that was read where nothing provides it. */
    public static void reportMissingLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /**
     * The composable that ItemSuspendAction's content runs (block, its handler, the next content, the composer, the
     * changed flags). No file shows its body (a guess, BRIEF decision 5): it composes nothing.
     */
    public static void dispatch(BlockHandler block, Object handler, SuspendFunction1 next, ComposerAdapter composer, int changed) {
    }
}
