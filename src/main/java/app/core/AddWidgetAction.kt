package app.core

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adding a widget to a stack on a home page (WidgetCreator.addWidget hands it to the launcher's state), with what
 * the home screen's widget placement works with. The widget is chosen in the platform's widget picker
 * (ACTION_APPWIDGET_PICK), opened from the current screen; the provider picked is bound, stored and put on the stack
 * through the path that pinning takes (WidgetCreator.createWidget, with its one-widget rule under the free plan).
 */
class AddWidgetAction(
    val stack: ValidatedSortedSpan,
    val page: Int,
    val immediate: Boolean,
    val creator: WidgetCreator,
    val workspace: Any?,
    val itemRepository: Any?,
    val gridSettings: Any?,
    val undoManager: Any?,
    val analytics: Any?,
    val haptics: Any?,
    val scope: Any?,
) {
    /** Whether the picker opened; its widget joins the stack once picked (the home screen shows it when it shows again). */
    fun run(): Boolean {
        val host = creator.widgetHost
        val appWidgetHost = host.appWidgetHost() ?: return false
        if (ActivityTracker.INSTANCE.currentActivity == null) return false
        // The picker binds the provider picked to the id it is handed.
        val pickId = appWidgetHost.allocateAppWidgetId()
        val pick = Intent(AppWidgetManager.ACTION_APPWIDGET_PICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pickId)
        host.scope.launch(Dispatchers.Main) {
            val result = (host.activityLauncher as ActivityResultDispatcher).startActivityAndAwait(pick, PICK_REQUEST, null) as LaunchResult?
            val info = if (result?.resultCode == Activity.RESULT_OK) host.appWidgetManager?.getAppWidgetInfo(pickId) else null
            // Pinning's path binds the provider to an id of its own.
            host.deleteWidgetId(pickId)
            if (info == null) return@launch
            try {
                creator.createWidget(PickedWidget(info), stack, null, true, null)
            } catch (e: UserCanceledWidgetCreationException) {
            } catch (e: WidgetCreationException) {
                creator.errorReporter.report(e)
            }
        }
        return true
    }

    companion object {
        /** The request code that the picker's result comes back with. */
        const val PICK_REQUEST = 5399
    }
}
