/*
 * Checks the usage-time text that DurationFormatter builds from raw Kotlin Duration longs. For a
 * single duration it writes a short form and also reports the amount of the last unit. For a range
 * it uses one shared unit below an hour and the wide form from an hour up.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Usage times as the usage breaker's notification and the usage survey write them (DurationFormatter). */
@RunWith(RobolectricTestRunner.class)
public class DurationFormatterTest {
    /**
     * Multiplication binds before the shift, so minutes(125) is 7,500,000 ms, shifted to
     * 15,000,000, then 15,000,001.
     */
    private static long minutes(long minutes) {
        // A Kotlin Duration's raw value in milliseconds: shifted left, low bit set.
        return (minutes * 60_000L << 1) | 1;
    }

    @Before
    public void setUp() {
        // The expected texts use English unit words, so the default locale is fixed first.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void writesUsageTimesInTheShortFormWithTheLastUnitsAmount() {
        DurationFormatter formatter = new DurationFormatter();
        FormattedDuration hoursAndMinutes = DurationFormatter.formatDurationDefault(formatter, minutes(125), 0, 6);
        assertEquals("2 hr, 5 min", hoursAndMinutes.text);
        // count is the amount of the last unit written: 5, from the minutes of "2 hr, 5 min".
        assertEquals(5, hoursAndMinutes.count);
        assertEquals("1 hr", DurationFormatter.formatDurationDefault(formatter, minutes(60), 0, 6).text);
        assertEquals("45 sec", DurationFormatter.formatDurationDefault(formatter, (45_000L << 1) | 1, 0, 6).text);
        // A raw 0 still writes a unit, not an empty text.
        assertEquals("0 sec", DurationFormatter.formatDurationDefault(formatter, 0, 0, 6).text);
    }

    @Test
    public void rangesUnderAnHourCarryOneUnitLongerOnesTheWideForm() {
        DurationFormatter formatter = new DurationFormatter();
        assertEquals("5\u201310 min", formatter.formatRange(new DurationRange(minutes(5), minutes(10))));
        // Here each bound carries its own units, and 150 minutes is written as 2 hours, 30
        // minutes.
        assertEquals("1 hour\u20132 hours, 30 minutes", formatter.formatRange(new DurationRange(minutes(60), minutes(150))));
    }
}
