package app.core

import kotlin.Unit
import b.NotificationCleaner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The notification batching's sync job as NotificationCleaner launches it (kind: 0 batch the snoozed
 * notifications, 1 snooze them all again, 2 snooze the batched ones, else update the summary):
 * NotificationCleaner.syncNotifications(kind).
 */
class NotificationSyncLambda(
    private val cleaner: NotificationCleaner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { cleaner.syncNotifications(kind) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The snoozed notifications that the cleaner batches, and those that were already posted again. */
data class SnoozedNotifications(
    val notifications: List<NotificationEntry>,
    val dismissed: List<NotificationEntry>,
)

/** The cleaner's snoozed notifications (NotificationCleaner.loadSnoozedEntries) as the sync job reads them. */
@Suppress("UNCHECKED_CAST")
fun NotificationCleaner.loadNotifications(): SnoozedNotifications {
    val loaded = loadSnoozedEntries()
    return SnoozedNotifications(loaded.first as List<NotificationEntry>, loaded.second as List<NotificationEntry>)
}
