package app.core

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.sign
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

/** Constants reads the raw longs that Java callers hand on for Kotlin durations, as Duration does. */
class DurationConstantsTest {
    private fun raw(duration: Duration): Long {
        val field = Duration::class.java.getDeclaredField("rawValue")
        field.isAccessible = true
        return field.getLong(duration as Any)
    }

    @Test
    fun comparesAndConvertsAsKotlinDurations() {
        // Short durations are held in nanoseconds, very long ones in milliseconds.
        val cases = listOf(
            999.nanoseconds, 1500.milliseconds, 2.seconds, 90.seconds, (-3).minutes, 5.hours, 100.days,
            (200 * 365).days, (-(200 * 365)).days, Duration.INFINITE,
        )
        for (a in cases) {
            assertEquals(a.inWholeMinutes, Constants.inWholeUnits(raw(a), TimeUnitKind.MINUTES))
            assertEquals(a.inWholeMilliseconds, Constants.durationToMillis(raw(a)))
            for (b in cases) {
                assertEquals("$a vs $b", a.compareTo(b).sign, Constants.compare(raw(a), raw(b)).sign)
            }
        }
    }
}
