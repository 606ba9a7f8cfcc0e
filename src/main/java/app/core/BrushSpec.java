package app.core;

/** A snapshot of a brush, as a metrics source reports it. */
public interface BrushSpec {
}
