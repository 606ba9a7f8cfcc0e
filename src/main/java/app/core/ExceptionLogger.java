package app.core;

import android.util.Log;

/** Logs an exception that was caught and handled, so that it is not lost. */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
