package app.core

/** The widget host manager's name for a widget's size bounds. */
typealias WidgetSizeInfo = SizeRange
