package app.core;

import android.media.metrics.LogSessionId;

/**
 * The runner type that LimitedExecutor keeps beside its executor as its gate, and that ConfigHolder
 * is. No caller in the build reads a member of it yet.
 */
public interface CallbackRunner {

    /** The log session id of a player that has none, which media formats are not tagged with. */
    static LogSessionId getNoSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /** Logs a warning (AppLog.warn), as the runner's callers report what they skipped. */
    static void warn(String message) {
        AppLog.warn(message);
    }

    /**
     * Stops a path that its callers never expect to take (a weight axis beside other font axes, an
     * effect list handed to a player that takes none): it throws, and the callers return nothing after it.
     */
    static void run() {
        throw new IllegalStateException("Unexpected state");
    }

    /** A requirement that its caller found unmet for value (a holder of another kind): IllegalArgumentException. */
    static void failRequirement(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }
}
