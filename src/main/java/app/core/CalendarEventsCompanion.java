package app.core;

/**
 * Companion object of CalendarEventsController; it holds nothing of its own.
 */
public final class CalendarEventsCompanion {
}
