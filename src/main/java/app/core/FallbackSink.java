package app.core;

/**
 * The sink that Services falls back to.
 */
public final class FallbackSink {
}
