package app.core;

/** A marked span of text. */
public interface SpanMarker {
}
