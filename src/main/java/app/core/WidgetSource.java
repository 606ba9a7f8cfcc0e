package app.core;

/** The widget source that the shortcut manager is built with (a DI key). */
public interface WidgetSource {
}
