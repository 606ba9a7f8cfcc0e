package app.core

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.util.SparseArray

/**
 * The launcher's AppWidgetHost (WidgetHostManager keeps the live ones). It keeps the view that it
 * made for each widget id in [views] until that id is deleted, so a widget's view can be looked up
 * by its id. A widget id whose provider is gone gets an ErrorWidgetView.
 */
class LauncherAppWidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId) {
    @JvmField
    val views = SparseArray<AppWidgetHostView>()

    override fun onCreateView(
        context: Context,
        appWidgetId: Int,
        appWidget: AppWidgetProviderInfo?,
    ): AppWidgetHostView {
        // A widget whose provider is gone gets an error view.
        val view = if (appWidget == null) ErrorWidgetView(context) else super.onCreateView(context, appWidgetId, appWidget)
        views.put(appWidgetId, view)
        return view
    }

    override fun deleteAppWidgetId(appWidgetId: Int) {
        views.remove(appWidgetId)
        super.deleteAppWidgetId(appWidgetId)
    }
}
