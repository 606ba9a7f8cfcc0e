/*
 * Checks that HorizontalClockView copies the hours and minutes text sizes and the hours colour
 * from its XML attributes into its two paints. It also checks that, with no attribute set, the
 * hours size falls back to the default dimension resource.
 */
package dralalio.launcher.ataglance.clock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clock tile's view reads each of its attributes from its own place in the clock attribute list. */
@RunWith(RobolectricTestRunner.class)
public class ClockAttributesTest {
    @Test
    public void horizontalClockTakesItsAttributesAndFallsBackToTheDefaults() {
        // The clock tile sits on the home screen, under its theme.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.BaseHomeTheme);
        // Sizes are given in px, so they are not scaled by density: "40px" reads back as exactly
        // 40f. Values in dp or sp would depend on the screen.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.horizontalClockHoursTextSize, "40px")
                .addAttribute(R.attr.horizontalClockMinutesTextSize, "20px")
                .addAttribute(R.attr.horizontalClockHoursColor, "#ff112233")
                .build();
        HorizontalClockView clock = new HorizontalClockView(context, attrs);
        assertEquals(40f, clock.hoursPaint.getTextSize(), 0f);
        assertEquals(20f, clock.minutesPaint.getTextSize(), 0f);
        assertEquals(0xff112233, clock.hoursPaint.getColor());

        // A null attribute set supplies nothing, so the hours size must come from the default
        // dimension. Reading that resource through getDimension keeps the expected value correct
        // at any density.
        HorizontalClockView plain = new HorizontalClockView(context, null);
        assertEquals(context.getResources().getDimension(R.dimen.horizontal_clock_default_hours_text_size),
                plain.hoursPaint.getTextSize(), 0f);
    }
}
