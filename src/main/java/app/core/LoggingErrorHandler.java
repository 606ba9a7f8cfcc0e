/*
 * Error handler that logs each exception under TAG and always reports it as handled by returning
 * true.
 */
package app.core;

public class LoggingErrorHandler extends ErrorHandlerBase {

    @Override
    public final boolean handleException(Throwable e) {
        BitmapUtils2.logError(TAG, e);
        return true;
    }

    public LoggingErrorHandler(Callback callback, boolean flag) {
        super(callback, flag);
    }
}
