package dralalio.launcher.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ItemStore
import app.core.LauncherScope
import app.core.WidgetDatabase
import app.core.WidgetRestoreLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The system's notice, after a restore, that the widget host's widgets were bound again under new ids
 * (APPWIDGET_HOST_RESTORED, the manifest's receiver): each stored widget whose id is one of the old ids takes the new
 * id at the same place, so that the restored widgets show again. Its work is the first commit's CollectScope 7 (the
 * stored widgets loaded, then their ids mapped in one transaction, WidgetRestoreLambda 1); CollectScope stays out of
 * the build (it copies library internals), so its steps run here.
 */
class AppWidgetsRestoredReceiver : BroadcastReceiver(), KoinComponent {
    /** The store of the placed widgets (the container's ItemStore: their Widget rows). */
    val widgetStore: Lazy<ItemStore> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AppWidgetManager.ACTION_APPWIDGET_HOST_RESTORED) return
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS)
        val newIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        val pending = goAsync()
        get<LauncherScope>().launch(Dispatchers.IO) {
            try {
                val database = widgetStore.value as WidgetDatabase
                val widgets = database.loadWidgets()
                val remap = WidgetRestoreLambda(oldIds, newIds, this@AppWidgetsRestoredReceiver, widgets, database, 1)
                database.runTransaction(16, remap)
            } finally {
                pending?.finish()
            }
        }
    }
}
