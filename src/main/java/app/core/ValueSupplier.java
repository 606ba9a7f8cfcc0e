package app.core;

/**
 * Equivalent to {@link java.util.function.Supplier}.
 *
 * @param <OUTPUT> The type of output returned by {@link #get()}
 */
public interface ValueSupplier<OUTPUT> {
    /**
     * Gets a result.
     *
     * @return A result
     */
    default OUTPUT get() {
        return invoke();
    }

    /** The same value, for a supplier written as a Kotlin () -> T (SerializerFactory2); each supplier writes one of the two. */
    default OUTPUT invoke() {
        return get();
    }
}
