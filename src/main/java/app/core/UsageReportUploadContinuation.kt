/*
 * Dispatches, by a fixed case index, to one of four suspending jobs: loading calendar events for a
 * time range, animating a scale to 1, working out what a provider and its source consume from a
 * packed vector, or running a usage report upload. The constructor captures the receiver and two
 * saved times. Cases 0 and 1 read savedTime and savedEndTime, and case 2 reads savedEndTime. Case
 * 3 writes both just before it builds a report.
 */
package app.core

import dralalio.launcher.usage.report.UsageReportUploadWorker
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.Unit

class UsageReportUploadContinuation(
    private val caseIndex: Int,
    private val capturedReceiver: Any,
    private var savedTime: Long = 0,
    private var savedEndTime: Long = 0
) {
    /**
     * Any caseIndex other than 0, 1 or 2 runs the usage report. The receiver is cast to the type
     * its branch expects, so a receiver of the wrong type throws ClassCastException.
     */
    suspend fun invokeCase(): Any? {
        return when (caseIndex) {
            0 -> updateCalendarEvents(
                capturedReceiver as CalendarEventsController,
                savedTime
            )
            1 -> adjustScale(capturedReceiver as ScaleValue)
            2 -> resolveSourceNameFlow(
                capturedReceiver as ActivityProvider,
                PackedVector(savedEndTime)
            )
            else -> runUsageReport(capturedReceiver as UsageReportUploadWorker)
        }
    }

    private suspend fun updateCalendarEvents(
        controller: CalendarEventsController,
        startTime: Long
    ): Any? {
        val shareTarget = controller.requirementChecker
        val endTime = savedEndTime
        // When the requirement is unmet, the stored events go to EventFallback and no query runs.
        if ((shareTarget.requirementRegistry as RequirementState).isUnmet) {
            return EventFallback.handle(shareTarget.storedEvents)
        }
        val events = ArrayList<Any>()
        val zone = TimeZone.getDefault()
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(startTime)
        val dayOfYear = CalendarUtils.dayOfYear(calendar)
        val locale = Locale.ROOT
        // Both placeholders get the same day, so day 45 gives "startDay = 45 DESC, endDay = 45
        // DESC, ...".
        val values = arrayOf(dayOfYear, dayOfYear)
        // Sort order that puts events starting or ending on the given day first.
        val query = String.format(
            locale,
            "startDay = %d DESC, endDay = %d DESC, startDay ASC, allDay ASC, begin ASC, end ASC, event_id ASC",
            *Arrays.copyOf(values, 2)
        )
        val flag = SharedFlag()
        val listener = ActiveFlag(flag, shareTarget, zone, events)
        shareTarget.update(
            startTime,
            endTime,
            ShareTarget.PROJECTION,
            ShareTarget.SELECTION,
            query,
            listener
        )
        // Events are sorted only when the shared flag is set after update; otherwise they stay in
        // the order the listener added them.
        if (flag.value) {
            Defaults.sortEvents(
                events,
                ErrorLogger.logAll(
                    LauncherQueries(dayOfYear, 3),
                    LauncherQueries(dayOfYear, 4), ResultBox(14),
                    ResultBox(15), ResultBox(16), ResultBox(17), ResultBox(18)
                )
            )
        }
        return events
    }

    private suspend fun adjustScale(scale: ScaleValue): Any? {
        val value = 1.0f
        // Both saved times go through DurationUtils.toMillis and are truncated to Int before they
        // build the spec that animates the scale to 1.0.
        val spec = ErrorLogger.animationSpec(
            DurationUtils.toMillis(savedTime).toInt(),
            DurationUtils.toMillis(savedEndTime).toInt()
        )
        scale.update(value, spec)
        return Unit
    }

    private suspend fun resolveSourceNameFlow(
        provider: ActivityProvider,
        time: PackedVector
    ): Any? {
        // The source takes its share before and after the provider consumes the rest.
        val source = provider.source
        val preConsumed = source.loadStart(time)
        val available = time - preConsumed
        val remaining = provider.consume(available)
        val postConsumed = provider.source.loadEnd(available - remaining, remaining)
        // As an example with scalars: time 10 and preConsumed 2 give available 8; remaining 3 and
        // postConsumed 1 then return 10 - (3 - 1) = 8.
        return time - (remaining - postConsumed)
    }

    private suspend fun runUsageReport(worker: UsageReportUploadWorker): Any? {
        val prefs = worker.prefsStore
        // When reporting is disabled, the periodic upload is enqueued and an empty result is
        // returned.
        if (!(prefs.value as UsageReporter).isEnabled()) {
            val trigger = (worker.settings.value as UploadScheduler)
            trigger.enqueue(UploadTrigger.USAGE_REPORT_UPLOAD_PERIODICALLY)
            return UsageReporterResult()
        }
        val start =
            (prefs.value as UsageReporter).preferences.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0)
        // A stored value of 0 means no start time was saved, so the report is abandoned.
        if (start == 0L) {
            ErrorLogger.report(IllegalStateException("Report start time not set"))
            return UsageReporterResult()
        }
        val now = System.currentTimeMillis()
        val from = now - TimeUnit.HOURS.toMillis(1)
        // The window ends one hour before now. If now is 10:00, from is 09:00, and a start of
        // 09:30 only reschedules.
        if (from <= start) {
            UsageReportUploadWorker.rescheduleNextUsageReport(worker, from, from)
            return ListSorter.MIN
        }
        savedTime = start
        savedEndTime = from
        // A failed build returns RetryResult without rescheduling, so the stored start time stays
        // the same.
        if (!UsageReportUploadWorker.buildUsageReport(worker, start, from, now)) {
            return RetryResult()
        }
        UsageReportUploadWorker.rescheduleNextUsageReport(worker, start, from)
        return ListSorter.MIN
    }
}
