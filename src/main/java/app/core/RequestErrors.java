package app.core;

/** Errors for requests that do not support an operation. */
public final class RequestErrors {
    private RequestErrors() {
    }

    public static void unsupported() {
        throw new UnsupportedOperationException("Not supported by this request");
    }
}
