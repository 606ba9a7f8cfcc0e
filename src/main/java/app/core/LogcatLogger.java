package app.core;

import android.util.Log;

/** A logger writing to logcat under its tag; log and debug take an optional format with arguments. */
public class LogcatLogger {
    public final String tag;

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void log(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(Throwable error, String message) {
        Log.e(tag, message, error);
    }
}
