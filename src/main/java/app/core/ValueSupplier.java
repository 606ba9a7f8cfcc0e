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
    OUTPUT get();
}
