package app.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlin.time.Duration.Companion.milliseconds

/**
 * The device's usage statistics as the usage breaker and the usage report read them: the sessions
 * in which an app was in the foreground and those in which the screen was on, oldest first. Without
 * usage access the system answers nothing, and each read fails with UnknownAppUseException.
 */
interface UsageStatsSource {
    val usageStatsManager: UsageStatsManager?

    /** The sessions of the given packages (all packages for null) that overlap the range. */
    fun appUsageSessions(range: kotlin.ranges.LongRange, packages: Set<String>?): Result<List<UsageSession>> =
        readSessions(range) { event, open ->
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    if (packages == null || event.packageName in packages) open(event.packageName)
                    null
                }
                UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED ->
                    if (packages == null || event.packageName in packages) event.packageName else null
                else -> null
            }
        }

    /** The sessions in which the screen was on. */
    fun screenSessions(range: kotlin.ranges.LongRange): Result<List<UsageSession>> =
        readSessions(range) { event, open ->
            when (event.eventType) {
                UsageEvents.Event.SCREEN_INTERACTIVE -> {
                    open(SCREEN)
                    null
                }
                UsageEvents.Event.SCREEN_NON_INTERACTIVE -> SCREEN
                else -> null
            }
        }

    /** The sessions of the given packages in the range (the usage breaker's reading). */
    fun resolve(range: UsageRange, packages: Set<String>): Result<List<UsageSession>> =
        appUsageSessions(range.start..range.end, packages)

    /** Every app's sessions in the range. */
    fun fetchCounts(range: UsageRange): Result<List<UsageSession>> =
        appUsageSessions(range.start..range.end, null)

    /**
     * Walks the events of the range: [step] opens a session by its name and answers the name of the
     * session that an event closes. A session still open at the range's end ends there.
     */
    private fun readSessions(
        range: kotlin.ranges.LongRange,
        step: (UsageEvents.Event, (String) -> kotlin.Unit) -> String?,
    ): Result<List<UsageSession>> {
        val events = try {
            usageStatsManager?.queryEvents(range.first, range.last)
        } catch (e: SecurityException) {
            null
        } ?: return Result.failure(UnknownAppUseException("No usage access"))
        val opened = LinkedHashMap<String, Long>()
        val seen = HashSet<String>()
        val sessions = ArrayList<UsageSession>()
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            val closed = step(event) { name -> seen.add(name); opened.putIfAbsent(name, event.timeStamp); kotlin.Unit }
            if (closed != null) {
                val start = opened.remove(closed) ?: if (seen.add(closed)) range.first else continue
                sessions.add(UsageSession(closed, start, (event.timeStamp - start).milliseconds))
            }
        }
        for ((name, start) in opened) {
            sessions.add(UsageSession(name, start, (range.last - start).milliseconds))
        }
        sessions.sortBy { it.start }
        return Result.success(sessions)
    }

    companion object {
        /** The name of a session in which the screen was on. */
        const val SCREEN = "android.screen"
    }
}
