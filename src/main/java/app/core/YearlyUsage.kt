package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.time.Duration.Companion.milliseconds

/** A row of a list screen's content (YearlyUsageEstimates). */
interface ScreenElement

/** The year's head row: the year's screen sessions (stats), its title and the progress that the screen shows. */
class YearEntry(val stats: List<UsageSession>, val text: String, val progress: Float) : ScreenElement

/** One app use of the year, in the order that the usage source gives them. */
class SegmentRow(val segment: Any?) : ScreenElement

/** A row that shows one item: a notice (NoticeText) or a spacer (FlowConfig). */
class ContentItem(val item: Any) : ScreenElement

/** A notice's text and the style it is shown in. */
class NoticeText(val text: String, val style: Int)

/** ScreenContent as the Kotlin screens name its parts: the rows, then the tools. */
fun ScreenContent(elements: Any?, tools: List<Any?>): ScreenContent = ScreenContent(elements as List<*>, tools)

/** The calendar year of now, and the range of a year, in local time. */
object YearRange {
    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** From the first moment of the year to the first moment of the next. */
    fun yearStats(year: Int): UsageRange {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, Calendar.JANUARY, 1)
        val start = calendar.timeInMillis
        calendar.add(Calendar.YEAR, 1)
        return UsageRange(start, calendar.timeInMillis)
    }
}

/** Makes the usage source that a screen reads when it opens (YearlyUsageEstimates.initialize). */
fun interface UsageSourceProvider {
    fun provide(): UsageSource
}

/** The device's app usage as the yearly screen reads it: the app sessions of a range, oldest first, and their time. */
class UsageSource(private val stats: UsageStatsSource) {
    /** The app sessions in start to end, oldest first; none without usage access. */
    fun collectInOrder(start: Long, end: Long): List<UsageSession> =
        stats.appUsageSessions(start..end, null).getOrDefault(emptyList())

    /** The time that the range's app sessions cover, in seconds. */
    fun estimate(range: UsageRange): Long =
        collectInOrder(range.start, range.end).sumOf { it.duration.inWholeSeconds }
}

/** The screen sessions (type 1 rows of the Activity table, as SessionRecordTask writes them) that start in the range. */
suspend fun FolderManager.loadStats(yearStats: UsageRange): List<UsageSession> = withContext(Dispatchers.IO) {
    DbUtil.performBlocking(database, true, false) { connection ->
        val statement = (connection as DatabaseAccess).compileStatement(
            "SELECT start_time, duration FROM Activity WHERE type = 1 AND start_time >= ? AND start_time < ? ORDER BY start_time"
        )
        try {
            statement.bindLong(1, yearStats.start)
            statement.bindLong(2, yearStats.end)
            val sessions = ArrayList<UsageSession>()
            while (statement.step()) {
                sessions.add(UsageSession(UsageStatsSource.SCREEN, statement.getLong(0), statement.getLong(1).milliseconds))
            }
            sessions
        } finally {
            statement.close()
        }
    }
}
