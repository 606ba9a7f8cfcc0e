package app.core

/** Where a widget stands in its stack (WidgetHostManager.placementOf): its span. */
class WidgetPlacement(@JvmField val span: Span) {
    /** The widget's height and the most it may be resized to, in px. */
    class Span(@JvmField val height: Int, @JvmField val maxHeight: Int)
}
