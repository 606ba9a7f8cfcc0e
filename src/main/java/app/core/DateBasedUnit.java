package app.core;

/** A date-based unit of time (days, months), as a serialization subclass key. */
public interface DateBasedUnit {
}
