package app.core;

import android.util.Log;

/** The logger a screen gets by default: it writes to the device log under its tag. */
public final class DefaultLogger extends Logger {
    public DefaultLogger(String tag) {
        super(tag);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
