/*
 * Restores one backed-up widget as a suspending block. It flags the widget through the DAO, runs
 * RestoreWidgetBlock on the IO dispatcher and records the result on the backup. A BooleanRef
 * shared with RestoreCleanupBlock tells whether the restore ended without a recorded outcome. The
 * variant is passed unchanged to both blocks.
 */
package app.core

import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.backup.widgets.WidgetRestoreException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Restores a single widget. Variant 0 restores right away, any other variant waits
 * [WidgetBackup.RESTORE_DELAY_MS] first and hands failures to the backup.
 */
class WidgetRestoreCoroutine(
    private val backup: WidgetBackup,
    private val widgetInfo: ClockTextParams,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Set true only after the flag update returns, and reset once an outcome is
                // recorded. If the update throws, cleanup sees false; on cancellation or an
                // unhandled error it sees true.
                val started = Ref.BooleanRef()
                try {
                    // mark the widget as being restored
                    backup.widgetDao.updateWidget(widgetInfo, widgetInfo.flags or 0x100)
                    started.element = true
                    // withContext yields a Result; on success the returned widget is stored with
                    // status 0.
                    withContext(Dispatchers.IO, RestoreWidgetBlock(backup, widgetInfo, null, 0))
                        .onSuccess {
                            backup.updateRestoreStatus(it, 0)
                            started.element = false
                        }
                        .onFailure {
                            // Each exception subtype maps to its own power-of-two code, so
                            // AppNotInstalled stores 1 and SystemFailure stores 32. Any other
                            // throwable makes the cast throw, leaving started true for the
                            // cleanup.
                            val status = when (it as WidgetRestoreException) {
                                is WidgetRestoreException.AppNotInstalled -> 1
                                is WidgetRestoreException.AppDoesNotSupportWidget -> 2
                                is WidgetRestoreException.SystemComponentUnavailable -> 16
                                is WidgetRestoreException.SystemFailure -> 32
                                is WidgetRestoreException.WidgetCreationPermissionMissing -> 8
                                is WidgetRestoreException.WidgetRequiresConfiguration -> 4
                            }
                            backup.updateRestoreStatus(widgetInfo, status)
                            started.element = false
                        }
                } finally {
                    // Under NonCancellable, the cleanup block still runs after cancellation.
                    withContext(NonCancellable, RestoreCleanupBlock(started, backup, widgetInfo, null, 0))
                }
            }

            else -> {
                val started = Ref.BooleanRef()
                try {
                    // mark the widget as being restored
                    backup.widgetDao.updateWidget(widgetInfo, widgetInfo.flags or 0x100)
                    started.element = true
                    // delay is cancellable, so cancelling here skips the restore and reaches
                    // cleanup with started true.
                    delay(WidgetBackup.RESTORE_DELAY_MS)
                    withContext(Dispatchers.IO, RestoreWidgetBlock(backup, widgetInfo, null, 1))
                        .onSuccess {
                            backup.updateRestoreStatus(it, 0)
                            started.element = false
                        }
                        .onFailure {
                            // The exception goes to the backup as is, with no status code chosen
                            // here.
                            backup.handleRestoreFailure(widgetInfo, it as WidgetRestoreException)
                            started.element = false
                        }
                } finally {
                    // Gets the same shared flag as variant 0's cleanup, but with variant 1.
                    withContext(NonCancellable, RestoreCleanupBlock(started, backup, widgetInfo, null, 1))
                }
            }
        }
    }
}
