package app.core

/** The widget host manager's name for a widget's resizable height range. */
typealias ResizeRange = CodeRangeSpec
