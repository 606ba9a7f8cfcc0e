package app.core

import dralalio.launcher.backup.widgets.WidgetBackup
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a widget's restore (WidgetRestoreCoroutine, NonCancellable): when the widget was marked as being
 * restored (0x100) and no restore status was recorded, the mark is taken off again so that the widget does not stay
 * in restore.
 */
class RestoreCleanupBlock(
    private val started: Ref.BooleanRef,
    private val backup: WidgetBackup,
    private val widget: ClockTextParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<kotlin.Unit>?,
    @Suppress("unused") private val variant: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (started.element) {
            backup.widgetDao.updateWidget(widget, flags = widget.flags and WidgetBackup.FLAG_RESTORING.inv())
        }
    }
}
