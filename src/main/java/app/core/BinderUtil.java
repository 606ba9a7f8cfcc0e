package app.core;

/**
 * Argument checks used around service binders. Not here yet: the composition members (set, update,
 * bind) that the Compose-style callers use.
 */
public final class BinderUtil {
    private BinderUtil() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    /** Throws NullPointerException when the binder is null. */
    public static void verify(Object binder) {
        checkNotNull(binder);
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
