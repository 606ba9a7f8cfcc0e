package app.core;

import android.util.Log;

/** A screen's logger (FullScreenVideoFragment.logger): logError writes an error it met to the log under the logger's tag. */
public abstract class Logger {
    public final String tag;

    protected Logger(String tag) {
        this.tag = tag;
    }

    public static void logError(Logger logger, Throwable error) {
        Log.e(logger.tag, String.valueOf(error.getMessage()), error);
    }
}
