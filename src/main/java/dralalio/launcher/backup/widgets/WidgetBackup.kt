package dralalio.launcher.backup.widgets

import android.content.SharedPreferences
import android.util.SparseArray
import app.core.ClockTextParams
import app.core.ColorInfo
import app.core.DrmSessionManager
import app.core.LauncherWidgetHost
import app.core.LayoutStore
import app.core.ListenerRegistry2
import app.core.ResolvableSource
import app.core.WidgetRestoreContinuation
import app.core.WidgetRestoreCoroutine
import app.core.WidgetHostManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

    /**
     * Records how a widget's restore ended: status 0 when it was restored, else the one bit of its failure (1, 2, 4,
     * 8, 16, 32: the low bits that WidgetViewHolder shows a failed widget by). The restoring mark goes.
     */
    fun updateRestoreStatus(widget: ClockTextParams, status: Int) {
        widgetDao.updateWidget(widget, flags = (widget.flags and (FLAG_RESTORING or STATUS_MASK).inv()) or status)
    }

    /** A failed restore that waited first (WidgetRestoreCoroutine's other variant): its status as variant 0 maps it. */
    fun handleRestoreFailure(widget: ClockTextParams, e: WidgetRestoreException) {
        updateRestoreStatus(widget, when (e) {
            is WidgetRestoreException.AppNotInstalled -> 1
            is WidgetRestoreException.AppDoesNotSupportWidget -> 2
            is WidgetRestoreException.WidgetRequiresConfiguration -> 4
            is WidgetRestoreException.WidgetCreationPermissionMissing -> 8
            is WidgetRestoreException.SystemComponentUnavailable -> 16
            is WidgetRestoreException.SystemFailure -> 32
        })
    }

    /**
     * Restores one widget again, in the backup's scope as WidgetViewHolder launches it (WidgetUpdateLambda, while its
     * host is still active; a guess: no file shows more).
     */
    fun buildChangelog(widget: ClockTextParams, completion: Continuation<Unit>?) {
        scope.launch(block = WidgetRestoreCoroutine(this, widget, completion, 0))
    }

    /**
     * The restore of one widget (WidgetRestoreCoroutine variant 0) as its Java frame WidgetRestoreContinuation runs it: the first
     * call starts it with the frame as its completion; the frame re-enters here, its label's sign bit set, with the
     * outcome, which this returns (a guess: no file shows the step).
     */
    fun restore(widget: ClockTextParams?, continuation: ResolvableSource): Any? {
        if (continuation is WidgetRestoreContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            return continuation.result
        }
        val frame = WidgetRestoreContinuation(this, continuation)
        frame.scope = widget
        val restore: suspend () -> Any? = { WidgetRestoreCoroutine(this, checkNotNull(widget), null, 0).invoke(scope) }
        return restore.startCoroutineUninterceptedOrReturn(frame)
    }

    companion object {
        /** How long the delayed restore waits before it binds the widget again (a guess: no file shows it). */
        const val RESTORE_DELAY_MS = 1000L

        /** The widget flag of a widget being restored (WidgetViewHolder shows it as missing meanwhile). */
        const val FLAG_RESTORING = 0x100

        /** The widget flags that hold a failed restore's status. */
        const val STATUS_MASK = 0x3f
    }
}
