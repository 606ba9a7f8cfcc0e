package app.core;

/** A unit of whole days, as a serialization subclass key. */
public interface DaysUnit {
}
