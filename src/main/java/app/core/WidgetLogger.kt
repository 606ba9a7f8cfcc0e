package app.core

/** The widget log that the container hands WidgetCreator (a SelectionStore there). */
typealias WidgetLogger = SelectionStore
