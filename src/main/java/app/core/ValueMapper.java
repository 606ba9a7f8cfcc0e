package app.core;

/**
 * Single-method mapping callback. Each call receives the value and a continuation.
 */
public interface ValueMapper {
    Object map(Object value, Continuation2 continuation);
}
