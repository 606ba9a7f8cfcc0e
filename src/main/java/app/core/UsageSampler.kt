package app.core

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * The usage breaker's monitoring (UsageTracker's Monitoring state runs it): the used time is sampled, and each step of
 * it that is reached is handed to the controller, which notifies. The alignment is chosen once, before the loop, so a
 * later change in usageChecker.isActive() does not change the wait period.
 */
internal suspend fun UsageTracker.usageSampler() {
    delay(1.seconds)
    val alignment = if (usageChecker.isActive()) {
        5L.seconds
    } else {
        5L.minutes
    }
    var loopStart = System.currentTimeMillis()
    var usageStats = checkUsageSuspend()
    while (true) {
        val timestamp = usageStats.duration
        val apps = usageStats.available.toList()
        if (apps.isNotEmpty()) {
            // No batch is reported until the sampled timestamp reaches one alignment period.
            if (timestamp >= alignment) {
                val milestone = if (usageChecker.isActive()) {
                    timestamp.toLong(DurationUnit.SECONDS)
                } else {
                    timestamp.toLong(DurationUnit.MINUTES)
                }
                // Rounds down to a multiple of 5, for example 13 becomes 10.
                val batchEndMinutes = milestone - (milestone % 5)
                var backoffResetFlag = false
                // Starting one past the current index means the index can only move forward here.
                var backoffIndex = timer.index + 1
                // Move to the highest backoff step the batch has reached
                while (backoffIndex < 10) {
                    if (batchEndMinutes >= UsageTracker.backoffDelays[backoffIndex]) {
                        timer.index = backoffIndex
                        backoffResetFlag = true
                    }
                    backoffIndex++
                }
                val batch = UsageWindow(
                    batchEndMinutes.minutes,
                    usageStats.installedApps,
                    apps
                )
                if (!timer.ended) timer.ended = true
                launcher.handleUsageCheck(batch, backoffResetFlag)
            }
            // Wait until the next multiple of the alignment interval
            val nowElapsed = System.currentTimeMillis()
            var processingMs = nowElapsed - loopStart
            // Clamped so a backwards clock step cannot lengthen the wait.
            if (processingMs < 0) processingMs = 0
            val alignedElapsed = timestamp.inWholeMilliseconds + processingMs
            val targetMs = alignment.inWholeMilliseconds
            // Example: a timestamp of 12,300 ms plus 200 ms of processing gives 12,500; 12,500 %
            // 5,000 = 2,500, so the wait is 2,500 ms.
            val waitMs = targetMs - (alignedElapsed % targetMs)
            delay(waitMs.toDuration(DurationUnit.MILLISECONDS))
        } else {
            // Runs only on the first empty sample after a reported batch.
            if (timer.ended) {
                timer.ended = false
                val breakerNotifier = launcher.notifier
                val breakerModeEnabled = (launcher.permissionChecker as UsageBreaker).isEnabled()
                breakerNotifier.notificationManager.services.value.notificationManager.cancel(null, 1)
                val settings = breakerNotifier.usageBreakerNotifier
                settings.enabledStates[NotificationType.USAGE_BREAKER] = breakerModeEnabled
                launcher.eventBus.updateSubscription(Warning.USAGE_BREAKER_NO_NOTIFICATIONS, settings)
            }
            delay(alignment)
        }
        loopStart = System.currentTimeMillis()
        usageStats = checkUsageSuspend()
    }
}
