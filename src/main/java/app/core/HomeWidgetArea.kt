package app.core

import android.appwidget.AppWidgetManager
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Draws the home screen's widgets into [area]: the stored widgets (the item store's Widget rows, which the widget
 * repository reads), each through the home screen's widget host, in their order, each in a frame of the area's width
 * that it takes its stored width (in percent) and height from, once the frame is laid out (HomeWidgetHostView). The
 * widgets of the model's home stack, once it holds more than one, are drawn as one stack where its first one stands
 * (stackView). It runs each time the home screen shows, so a widget added from the picker or a pin request shows once
 * the home screen is back, and after a restart.
 */
fun HomeActivity.showWidgets(area: ViewGroup) {
    val repository = get<WidgetRepository>() as WidgetRepositoryImpl
    val stack = get<ItemFilter>().activeStack
    // A draw still under way (the screen shown again before it ended) gives way to this one, so only one fills the area.
    (area.tag as? Job)?.cancel()
    area.tag = lifecycleScope.launch {
        repository.reloadWidgets()
        val manager = AppWidgetManager.getInstance(this@showWidgets)
        area.removeAllViews()
        val widgets = repository.widgetState.widgets
        val stacked = if (stack.size > 1) stack.mapNotNull { member -> widgets.find { it == member } } else emptyList()
        for (widget in widgets.filter { it !in stacked || it == stacked[0] }) {
            val views = (if (widget in stacked) stacked else listOf(widget)).mapNotNull { each ->
                val info = manager.getAppWidgetInfo(each.appWidgetId) ?: return@mapNotNull null
                (widgetHost.createView(this@showWidgets, each.appWidgetId, info) as HomeWidgetHostView).also { it.applyStyle(each, null) }
            }
            if (views.size > 1) {
                area.addView(stackView(views), ViewGroup.LayoutParams.MATCH_PARENT, views.maxOf { it.cachedViewHeightPixels })
            } else if (views.size == 1) {
                area.addView(framed(views[0]), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}

/** A widget in its frame, sized once the frame is laid out. */
private fun framed(view: HomeWidgetHostView): FrameLayout = FrameLayout(view.context).also { frame ->
    frame.addView(view)
    frame.doOnLayout { view.attachView(frame) }
}

/** A widget stack: its widgets, each in its frame, in the first commit's stack layout (one at a time). */
private fun HomeActivity.stackView(views: List<HomeWidgetHostView>): RecyclerView = RecyclerView(this).also { list ->
    list.layoutManager = WidgetStackLayoutFactory.create(this, 1f).layout as RecyclerView.LayoutManager
    list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = views.size

        // Each widget has a holder of its own, which holds its view.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            framed(views[viewType]).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
