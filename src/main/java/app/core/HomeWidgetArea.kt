package app.core

import android.appwidget.AppWidgetManager
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Draws the home screen's widgets into [area]: the stored widgets (the item store's Widget rows, which the widget
 * repository reads), each through the home screen's widget host, in their order, each in a frame of the area's width
 * that it takes its stored width (in percent) and height from, once the frame is laid out (HomeWidgetHostView). It runs
 * each time the home screen shows, so a widget added from the picker or a pin request shows once the home screen is
 * back, and after a restart.
 */
fun HomeActivity.showWidgets(area: ViewGroup) {
    val repository = get<WidgetRepository>() as WidgetRepositoryImpl
    // A draw still under way (the screen shown again before it ended) gives way to this one, so only one fills the area.
    (area.tag as? Job)?.cancel()
    area.tag = lifecycleScope.launch {
        repository.reloadWidgets()
        val manager = AppWidgetManager.getInstance(this@showWidgets)
        area.removeAllViews()
        for (widget in repository.widgetState.widgets) {
            val info = manager.getAppWidgetInfo(widget.appWidgetId) ?: continue
            val view = widgetHost.createView(this@showWidgets, widget.appWidgetId, info) as HomeWidgetHostView
            val frame = FrameLayout(this@showWidgets)
            frame.addView(view)
            area.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.applyStyle(widget, null)
            frame.doOnLayout { view.attachView(frame) }
        }
    }
}
