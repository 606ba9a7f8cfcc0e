package app.core;

/**
 * Formats an error from two of its fields over the given defaults.
 */
public final class ErrorFormatter {
    public final ErrorField first;
    public final ErrorField second;
    public final ErrorDefaults defaults;

    public ErrorFormatter(ErrorField first, ErrorField second, ErrorDefaults defaults) {
        this.first = first;
        this.second = second;
        this.defaults = defaults;
    }
}
