package app.core;

/** The widget policy that WidgetCoordinator is built with (a DI key). */
public interface WidgetPolicy {
}
