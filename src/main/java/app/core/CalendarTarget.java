package app.core;

/** The calendar target that WidgetCoordinator is built with (a DI key). */
public interface CalendarTarget {
}
