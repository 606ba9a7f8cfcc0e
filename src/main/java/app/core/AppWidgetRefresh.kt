package app.core

/**
 * A home widget's update request (WidgetHostManager.requestWidgetUpdate): the widget's provider is told the widget's
 * options again, which makes it redraw the widget. No file shows more of it.
 */
class AppWidgetRefresh(private val manager: WidgetHostManager, private val widget: ClockTextParams) {
    fun run() {
        manager.appWidgetManager?.updateAppWidgetOptions(widget.appWidgetId, widget.options)
    }
}
