package app.core;

/** A unit of whole months, as a serialization subclass key. */
public interface MonthsUnit {
}
