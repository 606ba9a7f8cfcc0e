package app.core;

/** The container (a page or a stack) whose widgets WidgetHostManager.updateWidgets stores; it calls none of its members. */
public interface WidgetContainer {
}
