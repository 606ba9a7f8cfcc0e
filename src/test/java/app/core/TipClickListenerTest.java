/*
 * Clicks the negative and positive buttons of a FloatingTipView and counts how often each callback
 * runs. Clicking before any callback is set must not throw. Once both are set, each button raises
 * only its own counter, which ties the close callback to button_negative and the button callback
 * to button_positive.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.FloatingTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipClickListenerTest {

    @Test
    public void closeAndNextButtonsRunOnlyTheirOwnCallback() {
        FloatingTipView tip = new FloatingTipView(ApplicationProvider.getApplicationContext());
        tip.tipId = "highlight_favorites_tip";
        // runs[0] counts close-callback calls and runs[1] counts button-callback calls; an array
        // lets the lambdas change them.
        int[] runs = new int[2];

        // Without callbacks a click is only logged.
        tip.findViewById(R.id.button_negative).performClick();
        tip.findViewById(R.id.button_positive).performClick();

        tip.setOnCloseClick(() -> runs[0]++);
        tip.setOnButtonClick(() -> runs[1]++);
        tip.findViewById(R.id.button_negative).performClick();
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        tip.findViewById(R.id.button_positive).performClick();
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }
}
