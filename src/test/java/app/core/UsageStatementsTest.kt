/*
 * Runs the usage report's statements against an in-memory SQLite database that holds the two
 * tables they use. SingleTimeStatement(6, since) returns FeedStat counts per item.
 * TimeRangeStatement(3, …) stamps feed rows with an upload time, and TimeRangeStatement(4, …)
 * returns UsageEvents between two dates. The feed test shows that stamped rows drop out of a
 * report that starts before the stamp and come back once the start passes it.
 */
package app.core

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The usage report's statements over the Feed and Oc tables: what a report reads and what its cleanup keeps. */
@RunWith(RobolectricTestRunner::class)
class UsageStatementsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own empty in-memory
     * database.
     */
    private val connection = AndroidSQLiteDriver().open(":memory:").apply {
        execSQL("CREATE TABLE Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, " +
            "'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0, 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, " +
            "PRIMARY KEY('id','type','item_index'))")
        execSQL("CREATE TABLE Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, " +
            "'time_zone_offset' INTEGER NOT NULL DEFAULT 0, 'duration' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('date'))")
    }

    @Suppress("UNCHECKED_CAST")
    private fun feedStats(since: Long) =
        (SingleTimeStatement(6, since)(connection) as List<FeedStat>).map { "${it.key.index}/${it.key.kind}:${it.count}" }

    @Test
    fun feedRowsAreSentAgainOnlyOnceTheirUploadLeavesTheRetention() {
        connection.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (1, 2, 7, 0, 0), (2, 2, 7, 0, 0), (1, 2, 8, 2, 1)")
        // Rows 1 and 2 share item 7 of type 0, giving 7/0:2, and item 8 gives 8/2:1. Every row has
        // the default upload_timestamp of 0.
        assertEquals(listOf("7/0:2", "8/2:1"), feedStats(500L).sorted())

        // The upload at 1000 stamps the rows: a report whose retention starts before it leaves them out.
        TimeRangeStatement(3, 1000L, 500L)(connection)
        // 900 is before the 1000 stamp, so nothing is reported; 1001 is after it, so both items
        // come back.
        assertEquals(emptyList<String>(), feedStats(900L))
        assertEquals(listOf("7/0:2", "8/2:1"), feedStats(1001L).sorted())

        // A later stamp only takes rows older than its cutoff, and the lists' rows stay.
        connection.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index, upload_timestamp) VALUES (3, 2, 9, 0, 0, 1800)")
        // The rows stamped 1000 are older than the 1500 cutoff and get 2000, so a report from 1900
        // leaves them out. Row 9, stamped 1800, is newer than the cutoff and keeps its stamp, so
        // the 1900 report counts it.
        TimeRangeStatement(3, 2000L, 1500L)(connection)
        assertEquals(listOf("7/0:2", "8/2:1", "9/0:1"), feedStats(2001L).sorted())
        assertEquals(listOf("9/0:1"), feedStats(1900L))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun launchesAreReadWithinTheRangeBothEndsIncluded() {
        connection.execSQL("INSERT INTO Oc (date, item_id, item_type, flags, time_zone_offset, duration) VALUES " +
            "(100, 1, 0, 0, 3600000, 5), (200, 2, 2, 4, 3600000, 6), (300, 3, 0, 0, 0, 7), (301, 4, 0, 0, 0, 8)")
        // Range 200 to 300: dates 100 and 301 fall outside it, while 200 and 300 sit on the ends
        // and are returned in date order.
        val events = TimeRangeStatement(4, 200L, 300L)(connection) as List<UsageEvent>
        assertEquals(
            listOf("2/2@200+3600000 6 4", "3/0@300+0 7 0"),
            events.map { "${it.key.index}/${it.key.kind}@${it.timestamp}+${it.timeZoneOffset} ${it.duration} ${it.detail}" }
        )
    }
}
