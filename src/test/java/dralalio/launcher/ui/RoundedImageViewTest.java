/*
 * Checks view outlines. RoundedImageView's provider gives the largest circle centered in the view
 * and turns clipping on. RoundedOutlineProvider gives the whole view's bounds with its fixed
 * radius. layout fixes each view's size first, because the providers read it from the view.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import app.core.RoundedOutlineProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedImageViewTest {

    /**
     * EXACTLY specs force the measured size, and layout at the origin gives bounds 0..width by
     * 0..height, with no parent layout involved.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void clipsToTheLargestCenteredCircle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundedImageView view = new RoundedImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
        // At 100×41 the shorter side, 41, sets the circle's diameter.
        layout(view, 100, 41);

        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect bounds = new Rect();
        // getRect only succeeds for a rectangle or rounded-rectangle outline, so the circle is a
        // round rect whose radius equals half its side.
        assertTrue(outline.getRect(bounds));
        // A 41 px circle in a 100 px wide view: each edge is rounded up, so 29.5..70.5 becomes 30..71.
        assertEquals(new Rect(30, 0, 71, 41), bounds);
        // 41 / 2 = 20.5, so the corners meet and the 41×41 square is drawn as a circle.
        assertEquals(20.5f, outline.getRadius(), 0.0f);
        assertTrue(view.getClipToOutline());
    }

    @Test
    public void plainRadiusRoundsTheWholeView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        layout(view, 80, 30);

        Outline outline = new Outline();
        // The view has no parent or activity content; the provider only needs the 80×30 size set
        // above.
        new RoundedOutlineProvider(6.0f).getOutline(view, outline);
        Rect bounds = new Rect();
        assertTrue(outline.getRect(bounds));
        assertEquals(new Rect(0, 0, 80, 30), bounds);
        assertEquals(6.0f, outline.getRadius(), 0.0f);
    }
}
