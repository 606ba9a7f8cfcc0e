package app.core

/**
 * The home screen's widget host as WidgetCreator names it: the widget host manager (the container hands it out as
 * the BubbleDataSource that it implements).
 */
typealias WidgetHost = WidgetHostManager
