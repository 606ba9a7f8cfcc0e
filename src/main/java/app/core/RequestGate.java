package app.core;

/** The gate for widget requests that WidgetCreator is handed; WidgetCreator calls none of its members yet. */
public interface RequestGate {
}
