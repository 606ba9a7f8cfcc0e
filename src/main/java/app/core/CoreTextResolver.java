package app.core;

/** The part of a screen that loads its videos; it records their load failures as an ErrorSink. */
public interface CoreTextResolver {
}
