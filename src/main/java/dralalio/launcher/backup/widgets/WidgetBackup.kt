package dralalio.launcher.backup.widgets

import android.content.SharedPreferences
import android.util.SparseArray
import app.core.ColorInfo
import app.core.DrmSessionManager
import app.core.LauncherWidgetHost
import app.core.LayoutStore
import app.core.ListenerRegistry2
import app.core.WidgetHostManager
import kotlinx.coroutines.CoroutineScope

/**
 * The restore of the home widgets after a backup is brought back (WidgetHostManager makes it from
 * the MainActivityHost's parts and itself). Its work runs in the manager's scope, widgets are sized
 * by the manager's layout, their rows are written through the manager (widgetDao), and ids that lost
 * their provider are released on the manager's live host. The restore steps themselves (restore,
 * the restore statuses) are shown in no file and are not written here.
 */
class WidgetBackup(
    @JvmField val counter: ColorInfo,
    @JvmField val executor: DrmSessionManager,
    @JvmField val listeners: ListenerRegistry2,
    @JvmField val listening: Boolean,
    @JvmField val views: SparseArray<*>,
    @JvmField val onRestore: Runnable?,
    @JvmField val preferences: SharedPreferences,
    @JvmField val manager: WidgetHostManager,
) {
    @JvmField val scope: CoroutineScope = manager.scope
    @JvmField val layout: LayoutStore = manager.layoutStore
    @JvmField val widgetDao: WidgetHostManager = manager

    /** What the restore reads per widget id (IntroVideoCoroutine kind 6): the widgets' entries that it was made with. */
    @JvmField val store = Store(views)

    /** The restore's data by widget id; no file shows it filled otherwise, so it reads the views it was given (a guess). */
    class Store(private val entries: SparseArray<*>) {
        fun load(id: Int): Any? = entries.get(id)
    }

    /** The manager's newest live widget host, null while none is alive. */
    val appWidgetHost: LauncherWidgetHost?
        get() = manager.getAppWidgetHost()
}
