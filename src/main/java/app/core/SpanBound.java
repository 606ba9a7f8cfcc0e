package app.core;

/** One end of a {@link LabelledSpan}. */
public interface SpanBound {
}
