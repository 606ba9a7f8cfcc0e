package app.core;

/**
 * Companion object of SpanBuilder; it holds nothing of its own.
 */
public final class SpanBuilderCompanion {
}
