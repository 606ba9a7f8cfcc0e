package app.core;

/** The log of widget creation that WidgetCreator is handed; WidgetCreator calls none of its members yet. */
public interface WidgetLogger {
}
