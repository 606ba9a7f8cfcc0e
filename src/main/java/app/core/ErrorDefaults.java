package app.core;

/**
 * The defaults that the shared error formatter starts from.
 */
public final class ErrorDefaults {
    private static final ErrorDefaults DEFAULTS = new ErrorDefaults();

    public static ErrorDefaults defaults() {
        return DEFAULTS;
    }
}
