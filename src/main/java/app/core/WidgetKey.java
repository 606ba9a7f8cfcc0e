package app.core;

/**
 * The key of a home-screen widget, the one that the widget manager looks a widget's size info up
 * by (ViewActionDispatcher) and that a widget's parameters carry (WidgetParams).
 */
public final class WidgetKey {
}
