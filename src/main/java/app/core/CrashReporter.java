package app.core;

import android.util.Log;

/**
 * Reports an error that the app caught and goes on from: it is written to the log.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable error) {
        Log.e("CrashReporter", "Caught error", error);
    }
}
