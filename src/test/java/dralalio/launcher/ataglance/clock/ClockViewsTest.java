/*
 * Inflates each at-a-glance clock layout under the home theme, gives its clock view a time, and
 * checks both the text the view derives and the pixels it draws. draw() measures, lays out and
 * renders a layout root into a bitmap, and countColor tallies pixels of one exact colour. Before
 * drawing, each test sets a paint to a colour that is distinct in that test. Pixels of that colour
 * can then be credited to that paint. Native graphics mode makes the canvas really rasterise, and
 * w360dp at xhdpi is 720 px wide, matching the width draw() uses.
 */
package dralalio.launcher.ataglance.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import dralalio.launcher.R;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** The at-a-glance clock layouts inflate their views, which show and draw the time they are given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClockViewsTest {
    private final Context context =
            new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BaseHomeTheme);

    /**
     * The zone is fixed to UTC, so the hour and minute do not depend on the machine's time zone.
     */
    private static LocalDateTime now() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.of("UTC"));
    }

    /**
     * Width is exact and height at most 1280 px, so the layout takes its natural height. Layout
     * must follow measure so that getWidth and getHeight are set before the bitmap is sized from
     * them.
     */
    private static Bitmap draw(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Only pixels equal to color in all four channels count, so blended edge pixels are left out.
     * The thresholds in the tests are lower bounds for solidly filled areas.
     */
    private static int countColor(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    @Test
    public void flipClockShowsTheClocksTimeOnItsTiles() {
        // The expected digits are computed from now() instead of fixed, because the clock's
        // starting value is not set here.
        ShadowSystemClock.advanceBy(java.time.Duration.ofHours(21).plusMinutes(7));
        View root = LayoutInflater.from(context).inflate(R.layout.home_tile_at_a_glance_flip_clock, null);
        FlipClockView clock = root.findViewById(R.id.clock);
        clock.setTime(now());
        clock.set24HourFormat(false);
        // In 12-hour form, hour 0 and hour 12 both show as 12, and other hours show as hour mod
        // 12. For example, 21:07 gives "0907" and 00:30 gives "1230", with no separator.
        assertEquals(String.format("%02d%02d", now().getHour() % 12 == 0 ? 12 : now().getHour() % 12,
                now().getMinute()), clock.digits);

        // The paints are recoloured after inflation, so the tile and digit pixels can be counted
        // by exact colour.
        clock.backgroundPaint.setColor(Color.BLUE);
        clock.textPaint.setColor(Color.WHITE);
        Bitmap bitmap = draw(root);
        assertTrue(clock.tileSize > 0);
        assertTrue("tiles drawn", countColor(bitmap, Color.BLUE) > 1000);
        assertTrue("digits drawn", countColor(bitmap, Color.WHITE) > 100);
    }

    @Test
    public void analogClockPointsItsHandsAtTheTime() {
        View root = LayoutInflater.from(context).inflate(R.layout.home_tile_at_a_glance_analog_clock, null);
        AnalogClockView clock = root.findViewById(R.id.clock);
        clock.setTime(LocalDateTime.of(2026, 12, 16, 3, 0));
        clock.handPaint.setColor(Color.RED);
        Bitmap bitmap = draw(root);

        // At 3:00 the hour hand points right of the centre and the minute hand straight up.
        int cx = clock.getLeft() + clock.getWidth() / 2;
        int cy = clock.getTop() + clock.getHeight() / 2;
        int quarter = clock.getWidth() / 5;
        assertEquals(Color.RED, bitmap.getPixel(cx + quarter, cy));
        assertEquals(Color.RED, bitmap.getPixel(cx, cy - quarter));
        assertTrue(bitmap.getPixel(cx - quarter, cy) != Color.RED);
    }

    @Test
    public void horizontalClockDrawsTheHoursAndMinutesItIsGiven() {
        View root = LayoutInflater.from(context).inflate(R.layout.home_tile_at_a_glance_horizontal, null);
        HorizontalClockView clock = root.findViewById(R.id.clock);
        clock.setTime(LocalDateTime.of(2026, 12, 16, 21, 7));
        clock.set24HourFormat(false);
        // 21 in 12-hour form is 9, zero-padded to two digits.
        assertEquals("09", clock.hoursText);
        assertEquals("07", clock.minutesText);

        // The first colour goes to the hours and the second to the minutes, as the red and green
        // counts below check.
        clock.setColors(Color.RED, Color.GREEN);
        Bitmap bitmap = draw(root);
        assertTrue("hours drawn", countColor(bitmap, Color.RED) > 100);
        assertTrue("minutes drawn", countColor(bitmap, Color.GREEN) > 100);
    }

    @Test
    public void overlapClockDrawsTheTimeAsOneOutline() {
        View root = LayoutInflater.from(context).inflate(R.layout.home_tile_at_a_glance_overlap_clock, null);
        OverlapClockView clock = root.findViewById(R.id.clock);
        // The format is set before the time here, and the text keeps a colon, unlike the flip
        // clock's digits.
        clock.set24HourFormat(true);
        clock.setTime(LocalDateTime.of(2026, 12, 16, 21, 7));
        assertEquals("21:07", clock.timeText);

        clock.textPaint.setColor(Color.RED);
        Bitmap bitmap = draw(root);
        assertTrue("digits drawn", countColor(bitmap, Color.RED) > 100);
    }
}
