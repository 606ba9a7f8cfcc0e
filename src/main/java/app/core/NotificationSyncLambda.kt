/*
 * Picks one notification action by caseIndex, loading notifications on Dispatchers.Default and
 * acting back in the caller's context. Case 0 records dismissed entries and posts or updates the
 * summary. Cases 1 and 2 snooze every loaded notification for 1 ms, and case 1 cancels the summary
 * first. Any other index refreshes the summary.
 */
package app.core

import b.NotificationCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationCleaner.syncNotifications(caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            val (notifications, dismissed) = withContext(Dispatchers.Default) {
                loadNotifications()
            }
            silencedEntries.addAll(dismissed)
            // Dismissed entries are recorded before this early return, so they are kept even when
            // the list is empty or summaryPosted is set.
            if (notifications.isEmpty() || summaryPosted) return
            val now = System.currentTimeMillis()
            // Once past the next batch time the summary is rebuilt from the loaded list; otherwise
            // postSummary receives null.
            if (now > getNextBatchTime(now)) {
                updateSummary(notifications, true)
            } else {
                postSummary(null, true, false)
            }
        }

        1 -> {
            val (notifications, _) = withContext(Dispatchers.Default) {
                loadNotifications()
            }
            cancelSummary()
            notifications.forEach { entry ->
                val key = entry.statusBarNotification.key
                listener.snoozeNotification(key, 1L)
            }
        }

        2 -> {
            withContext(Dispatchers.Default) {
                loadNotifications().notifications
            }.forEach { entry ->
                val key = entry.statusBarNotification.key
                listener.snoozeNotification(key, 1L)
            }
        }

        else -> {
            val notifications = withContext(Dispatchers.Default) {
                loadNotifications().notifications
            }
            updateSummary(notifications, false)
        }
    }
}
