package app.core

/** The request gate that the container hands WidgetCreator (a ClipboardStore there). */
typealias RequestGate = ClipboardStore
