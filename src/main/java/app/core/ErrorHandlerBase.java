package app.core;

/**
 * A handler of the errors that a callback's work throws (LoggingErrorHandler logs them): handleException says
 * whether the error was dealt with.
 */
public abstract class ErrorHandlerBase {
    public static final String TAG = "ErrorHandler";

    public final Callback callback;
    public final boolean flag;

    public ErrorHandlerBase(Callback callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    public abstract boolean handleException(Throwable e);
}
