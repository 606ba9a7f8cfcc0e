package app.core;

import android.media.metrics.LogSessionId;

/**
 * The runner type that LimitedExecutor keeps beside its executor as its gate, and that ConfigHolder
 * is. No caller in the build reads a member of it yet.
 */
public interface CallbackRunner {

    /** Logs a warning (AppLog.warn), as the runner's callers report what they skipped. */
    static void warn(String message) {
        AppLog.warn(message);
    }

    /** The log session id of a player that has none, which media formats are not tagged with. */
    static LogSessionId getNoSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
