package app.core;

/** A unit of clock time, as a serialization subclass key. */
public interface TimeBasedUnit {
}
