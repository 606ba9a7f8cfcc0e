package app.core;

/** A source that a step only casts its argument to. */
public interface CastSource {
}
