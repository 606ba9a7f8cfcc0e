package app.core;

/** An element that a context may carry alongside a failure; the effect holder looks it up under DEFAULT_LIMIT before it hands the failure on. */
public final class ExceptionWrapper implements MarkerInterface {
    public static final ContextKey DEFAULT_LIMIT = new ContextKey() {
    };
}
