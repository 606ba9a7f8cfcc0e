/*
 * Checks ClipOutlineProvider by mode. Mode 1 copies the outline field of an OutlinedView into the
 * given Outline, and leaves it unchanged for a plain View or a null outline. Mode 0 empties the
 * given outline, and mode 2 ends in a ClassCastException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipOutlineProviderTest {

    @Test
    public void modeOneCopiesTheOutlineOfAnOutlinedViewOnly() {
        OutlinedView outlined = new OutlinedView(ApplicationProvider.getApplicationContext());
        outlined.outline = new Outline();
        outlined.outline.setRoundRect(2, 3, 40, 50, 4.0f);
        Outline result = new Outline();
        new ClipOutlineProvider(1).getOutline(outlined, result);
        Rect bounds = new Rect();
        // getRect returns true for a rect or round rect and fills in its bounds, so the round
        // rect's corners 2, 3, 40, 50 come back unchanged.
        assertTrue(result.getRect(bounds));
        assertEquals(new Rect(2, 3, 40, 50), bounds);

        // A plain view, or an OutlinedView without an outline, leaves the given outline as it is.
        Outline untouched = new Outline();
        new ClipOutlineProvider(1).getOutline(new View(ApplicationProvider.getApplicationContext()), untouched);
        assertTrue(untouched.isEmpty());
        outlined.outline = null;
        // A rect is set first so that an untouched outline can be told apart from one the provider
        // cleared, which would make isEmpty true.
        untouched.setRect(0, 0, 5, 5);
        new ClipOutlineProvider(1).getOutline(outlined, untouched);
        assertFalse(untouched.isEmpty());
    }

    @Test
    public void modeZeroEmptiesAndOtherModesThrow() {
        View view = new View(ApplicationProvider.getApplicationContext());
        Outline outline = new Outline();
        outline.setRect(0, 0, 10, 10);
        // Mode 0 empties the outline even though it held a 10 by 10 rect.
        new ClipOutlineProvider(0).getOutline(view, outline);
        assertTrue(outline.isEmpty());
        try {
            new ClipOutlineProvider(2).getOutline(view, outline);
            throw new AssertionError("mode 2 must throw");
        } catch (ClassCastException expected) {
            // Any mode other than 0 and 1 is not one of the provider's kinds.
        }
    }
}
