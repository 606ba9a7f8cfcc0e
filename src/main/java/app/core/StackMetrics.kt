package app.core

import android.view.View

/** The measures of a widget stack as its shown views have them (WidgetCreator): the height of its tallest widget. */
class StackMetrics(@JvmField val cellHeight: Int) {
    companion object {
        /** The stack's measures, or null when none of its widgets has a view laid out. */
        @JvmStatic
        fun of(host: WidgetHostManager, widgets: List<ClockTextParams>, views: List<*>): StackMetrics? {
            val heights = views.filterIsInstance<View>().map { it.height }.filter { it > 0 }
            return if (heights.isEmpty()) null else StackMetrics(heights.max())
        }
    }
}
