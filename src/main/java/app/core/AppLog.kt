package app.core

import android.util.Log

/** The app's logger: messages go to logcat under one tag, errors with their stack trace. */
object AppLog {
    private const val TAG = "Launcher"

    /** The same logger, for callers that hold it as a value. */
    @JvmField
    val instance: AppLog = this

    /** The logger as a value, for code that formats its messages. */
    @JvmField
    val logger: LogcatLogger = LogcatLogger(TAG)

    /** Called before a message; the logger needs no per-call setup. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun report(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
