package app.core;

import android.util.Log;

/** Reports a broken expectation in the program without stopping it. */
public final class DebugChecks {
    private DebugChecks() {
    }

    public static void reportError(String message) {
        Log.e("DebugChecks", message, new IllegalStateException(message));
    }
}
