package app.core;

/** Failures of the extension resolvers. */
public final class ResolverUtils {
    private ResolverUtils() {
    }

    /** The exception that an extension throws for a value it does not handle. */
    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("not supported: " + value);
    }
}
