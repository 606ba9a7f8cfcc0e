/*
 * Declares a single-method transform from a value plus MapOptions to a result.
 */
package app.core;

public interface Mapper {
    Object apply(Object value, MapOptions options);
}
