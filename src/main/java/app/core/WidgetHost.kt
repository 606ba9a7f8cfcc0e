package app.core

/** The home screen's widget host as WidgetCreator and the start's frames name it; the container hands out a BubbleDataSource for it. */
typealias WidgetHost = BubbleDataSource
