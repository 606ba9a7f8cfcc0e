package app.core

import kotlin.Unit
import android.content.ContentUris
import android.provider.CalendarContract
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The calendar reload that CalendarEventsController launches: reads the event instances of the
 * calendars the user shows (the ids in CALENDAR_ID_FILTER are hidden) from a day back to a day
 * ahead, off the main thread, keeps them as the controller's calendars, sets the next full reload
 * and recomputes the events running now. Only the newest load started for a controller keeps its
 * result: loads may finish in any order (a newer one that finishes at once is kept before an older
 * one's result that still waits on the main thread), and an older result would put hidden events
 * back.
 */
class ReloadCalendarsBlock(
    @JvmField val controller: CalendarEventsController,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    @JvmField
    var label = 0

    /** What NEWEST holds for this load (not the frame, which holds the controller). */
    private val token = Any()

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        if (label == 0) {
            AppUtils.throwIfFailed(value)
            label = 1
            NEWEST[controller] = token
            val now = System.currentTimeMillis()
            value = callSuspending(this) { withContext(Dispatchers.IO) { loadEvents(now) } }
            if (value === COROUTINE_SUSPENDED) return value
        } else {
            AppUtils.throwIfFailed(value)
        }
        if (NEWEST[controller] !== token) return Unit
        val now = System.currentTimeMillis()
        controller.calendars = value as List<*>
        controller.nextRefreshTime = now + REFRESH_INTERVAL_MS
        controller.updateEvents(now)
        return Unit
    }

    private fun loadEvents(now: Long): List<EventSortKey> {
        val hidden = controller.preferences.getStringSet("dralalio.launcher.key.CALENDAR_ID_FILTER", emptySet())!!
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, now - WINDOW_MS)
            ContentUris.appendId(it, now + WINDOW_MS)
        }.build()
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.TITLE,
        )
        val events = ArrayList<EventSortKey>()
        // A permission taken back between the check and the query gives no events.
        val cursor = try {
            controller.context.contentResolver.query(
                uri, projection, CalendarContract.Instances.VISIBLE + " = ?", arrayOf("1"), null,
            )
        } catch (e: SecurityException) {
            null
        } ?: return events
        cursor.use {
            while (it.moveToNext()) {
                val calendarId = it.getLong(1)
                if (calendarId.toString() in hidden) continue
                val eventId = it.getLong(0)
                val begin = it.getLong(2)
                val end = it.getLong(3)
                val allDay = it.getInt(4) != 0
                val title = it.getString(5) ?: ""
                // Sorted timed events first, then by begin, end, title and event id.
                events.add(EventSortKey(eventId, calendarId, Long.MAX_VALUE, begin, end, allDay, allDay, begin, end, title, eventId))
            }
        }
        return events
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ReloadCalendarsBlock(controller, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as ReloadCalendarsBlock).invokeSuspend(Unit)

    companion object {
        /** The newest load started for each controller (read and written on the main thread). */
        private val NEWEST = java.util.WeakHashMap<CalendarEventsController, Any>()

        /** How far back and ahead the instances are read. */
        const val WINDOW_MS = 24L * 60 * 60 * 1000

        /** A full reload after an hour, well inside the window; a change of the calendars reloads at once. */
        const val REFRESH_INTERVAL_MS = 60L * 60 * 1000
    }
}
