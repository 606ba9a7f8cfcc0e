package app.core

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dralalio.launcher.notification.NotificationCategory
import dralalio.launcher.usage.survey.SurveyQuestionType

/*
 * The usage report's statements (UsageReportUploadWorker), run through DatabaseQuery on the usage tables of
 * Database_Impl: each binds its values as parameters. No file shows their SQL: each is the plainest query over the
 * columns that the report reads.
 */

/** Runs sql with the given values bound, handing each row to read. */
internal fun <T> SQLiteConnection.rows(sql: String, vararg values: Long, read: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement ->
        values.forEachIndexed { i, value -> statement.bindLong(i + 1, value) }
        val result = ArrayList<T>()
        while (statement.step()) result.add(read(statement))
        result
    }

internal fun SQLiteConnection.change(sql: String, vararg values: Long) {
    prepare(sql).use { statement ->
        values.forEachIndexed { i, value -> statement.bindLong(i + 1, value) }
        statement.step()
    }
}

private fun SQLiteStatement.intOrNull(i: Int): Int? = if (isNull(i)) null else getInt(i)

private fun SQLiteStatement.textOrNull(i: Int): String? = if (isNull(i)) null else getText(i)

/** A statement over a time range: 2 the activities from first to second, 3 stamps the feed rows not uploaded since second
 * with the upload time first (the rows are the launcher's saved lists: none is removed), 4 the launches from first to second. */
class TimeRangeStatement(private val kind: Int, private val first: Long, private val second: Long) :
    (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        2 -> connection.rows(
            "SELECT type, time_zone_offset, flags, start_time, duration FROM Activity WHERE start_time >= ? AND start_time <= ?",
            first, second
        ) { ListenerArgs(it.getInt(0), it.getInt(1), it.getInt(2), it.getLong(3), it.getLong(4)) }
        3 -> connection.change("UPDATE Feed SET upload_timestamp = ? WHERE upload_timestamp < ?", first, second)
        else -> connection.rows(
            "SELECT item_id, item_type, date, time_zone_offset, duration, flags FROM Oc WHERE date >= ? AND date <= ?",
            first, second
        ) { UsageEvent(ComponentFolder(it.getInt(0), it.getInt(1)), it.getLong(2), it.getInt(3), it.getInt(4), it.getInt(5)) }
    }
}

/** A statement from one time: 6 the feed's items not uploaded since then (0: never), counted per item, reason and
 * position; 14 stamps the survey answers not yet uploaded with that upload time. */
class SingleTimeStatement(private val kind: Int, private val time: Long) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        6 -> connection.rows(
            "SELECT item_id, item_type, type, item_index, COUNT(*) FROM Feed WHERE upload_timestamp < ? " +
                "GROUP BY item_id, item_type, type, item_index",
            time
        ) { FeedStat(ComponentFolder(it.getInt(0), it.getInt(1)), it.getInt(4), it.getInt(2), it.getInt(3)) }
        else -> connection.change("UPDATE SurveyResponse SET upload_timestamp = ? WHERE upload_timestamp = 0", time)
    }
}

/** The survey answers from from to to (the store is the one the worker reads through). */
class SurveyRangeStatement(private val from: Long, private val to: Long, private val store: SurveyStore, private val kind: Int) :
    (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = connection.rows(
        "SELECT question_type, question_text, response_data, response_text, question_reference, timestamp, time_zone_offset, flags " +
            "FROM SurveyResponse WHERE timestamp >= ? AND timestamp <= ?",
        from, to
    ) {
        SurveyAnswer(
            SurveyQuestionType.entries.first { type -> type.serialized == it.getText(0) }, it.getInt(1), it.intOrNull(2),
            it.textOrNull(3), it.textOrNull(4), it.getLong(5), it.getInt(6), it.getInt(7)
        )
    }
}

/** The notifications posted from from to to, each with its channel's row. */
class NotificationRangeStatement(private val from: Long, private val to: Long, private val store: NotificationStore, private val kind: Int) :
    (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = connection.rows(
        "SELECT n.id, n.key_hash, n.post_time, n.reference_time, n.removed_time, n.time_zone_offset, n.importance, " +
            "n.user_sentiment, n.removal_reason, n.category, n.flags, c.internal_id, c.user, c.package_name, c.channel_id, " +
            "c.channel_name FROM Notification n JOIN NotificationChannel c ON n.channel_internal_id = c.internal_id " +
            "WHERE n.post_time >= ? AND n.post_time <= ?",
        from, to
    ) {
        val category = NotificationCategory.entries.firstOrNull { c -> c.asInt == it.getInt(9) } ?: NotificationCategory.NONE
        val notification = NotificationFlags(
            it.getLong(0), it.getInt(1), 0L, it.getLong(2), it.getLong(3), it.getLong(4), it.getInt(5), it.getInt(6),
            it.getInt(7), it.getInt(8), category, it.getInt(10)
        )
        notification.keyId = it.getLong(11)
        DatabaseRow(notification, RecordMetadata(it.getLong(11), it.getLong(12), it.getText(13), category.asString, it.getText(14), it.textOrNull(15)))
    }
}
