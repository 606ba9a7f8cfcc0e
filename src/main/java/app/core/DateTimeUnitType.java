package app.core;

/** A unit of time, as a serialization base class key. */
public interface DateTimeUnitType {
}
