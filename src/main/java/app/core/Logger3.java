package app.core;

import android.util.Log;

/** Static logging of parse and lifecycle problems. */
public final class Logger3 {
    private static final String TAG = "Launcher";

    private Logger3() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Logs prefix, the object and suffix as one message. */
    public static void error(String prefix, Object subject, String suffix) {
        Log.e(TAG, prefix + subject + suffix);
    }

    /** Logs the stack of the calling thread. */
    public static void logStackTrace() {
        Log.w(TAG, "Stack trace", new Throwable());
    }
}
