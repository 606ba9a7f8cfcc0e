package app.core;

/**
 * Marks the synthetic constructors that fill in default arguments; never instantiated, always
 * passed as null.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
