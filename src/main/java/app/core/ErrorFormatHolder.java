/*
 * Holds a single shared ErrorFormatter, created once at class load.
 */
package app.core;

public abstract class ErrorFormatHolder {
    public static final ErrorFormatter defaultFormatter = new ErrorFormatter(ErrorField.STRING, ErrorField.MESSAGE, ErrorDefaults.defaults());
}
