/*
 * Handles each log entry only by asking whether the "FirebaseCrashlytics" tag is loggable at debug
 * level (3).
 */
package app.core;

import android.util.Log;

public final class CrashlyticsLogger implements LogListener {
    @Override
    public final void onLog(LogEntry logEntry) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
