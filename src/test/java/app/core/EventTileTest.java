/*
 * Checks the calendar event tiles built by EventTile from EventData and the formatter. The first
 * test covers one three-day event: each day segment gets a numbered title, the first shows the
 * start time, the middle has no subtitle and the last shows "until" the end. The second test sorts
 * mixed tiles through EventTile's natural order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calendar event tiles: the text of each day segment of an event, and the order of the tiles. */
@RunWith(RobolectricTestRunner.class)
public class EventTileTest {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86_400_000L;

    private final Context context = ApplicationProvider.getApplicationContext();
    private final DefaultTimeFormatter formatter = new DefaultTimeFormatter(context);

    /**
     * lastSegment is the index of the event's last day segment: 2 gives three segments, numbered
     * 1/3 to 3/3.
     */
    private static EventData event(String title, Long start, Long end, boolean allDay, int lastSegment) {
        return new EventData(title, null, start, end, 0L, allDay, false, false, lastSegment, 0);
    }

    @Test
    public void segmentsNumberTheTitleAndShowStartOnFirstAndUntilEndOnLast() {
        // The start is an hour past the current time and the end two days later.
        long start = System.currentTimeMillis() + 3_600_000L;
        long end = start + 2 * DAY;
        EventData trip = event("Trip", start, end, false, 2);

        // The third argument is the tile's day in ms and the fourth its segment index, both
        // stepped together below.
        EventTileText first = new EventTile(formatter, trip, 0L, 0).buildDisplayText(context);
        assertEquals("Trip (1/3)", first.title.toString());
        String firstLine = first.subtitle.toString();
        // Only the start time and the " · " separator are checked; the rest of the line is left
        // free.
        assertTrue(firstLine, firstLine.startsWith(formatter.formatTime(start) + " · "));

        EventTileText middle = new EventTile(formatter, trip, DAY, 1).buildDisplayText(context);
        assertEquals("Trip (2/3)", middle.title.toString());
        // A middle segment has no subtitle at all, not an empty one.
        assertNull(middle.subtitle);

        EventTileText last = new EventTile(formatter, trip, 2 * DAY, 2).buildDisplayText(context);
        assertEquals("until " + formatter.formatTime(end), last.subtitle.toString());
    }

    @Test
    public void tilesSortByDayThenAllDayFirstThenStartTime() {
        EventTile lateTimed = new EventTile(formatter, event("Late", 5_000L, 6_000L, false, 0), 0L, 0);
        EventTile earlyTimed = new EventTile(formatter, event("Early", 1_000L, 2_000L, false, 0), 0L, 0);
        EventTile allDay = new EventTile(formatter, event("Holiday", 9_000L, 9_500L, true, 0), 0L, 0);
        // Its start of 0 is the earliest of all, but its later day puts it last.
        EventTile nextDay = new EventTile(formatter, event("Tomorrow", 0L, 1L, true, 0), DAY, 0);

        List<EventTile> tiles = new ArrayList<>(Arrays.asList(nextDay, lateTimed, allDay, earlyTimed));
        // Sorts with EventTile's own compareTo. Day comes first, then all-day before timed, then
        // start time, so the all-day tile starting at 9,000 precedes the timed tile at 1,000.
        Collections.sort(tiles);
        assertEquals(Arrays.asList(allDay, earlyTimed, lateTimed, nextDay), tiles);
    }
}
