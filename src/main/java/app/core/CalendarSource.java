package app.core;

/** The calendar source that FeatureGate is built with (a DI key). */
public interface CalendarSource {
}
