package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingAnimationViewTest {

    @Test
    public void theLoaderLoadsItsCompositionPlaysWhenFadedInAndStopsWhenFadedOut() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingAnimationView loader = new LoadingAnimationView(activity);
        activity.setContentView(loader);

        // The raw composition is parsed off the main thread and handed back through it.
        for (int i = 0; i < 500 && loader.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(loader.getComposition());
        assertEquals(0f, loader.getAlpha(), 0f);

        loader.fadeIn();
        // Robolectric leaves the window GONE, so the drawable is shown as a shown window would
        // show it; the play that fadeIn asked for starts then.
        loader.getDrawable().setVisible(true, false);
        assertTrue(loader.isAnimating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, loader.getAlpha(), 0f);

        loader.fadeOut();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, loader.getAlpha(), 0f);
        assertFalse(loader.isAnimating());
    }
}
