package app.core;

/** The store of the placed widgets (a DI key that the widget host manager is built with). */
public interface WidgetDatabase {
}
