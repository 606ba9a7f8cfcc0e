/*
 * Checks the slide-up add animation on a plain View wrapped in a holder. animateAdd sets the row's
 * start state at once: alpha 0 and shifted down by the slide-distance dimension.
 * runPendingAnimations starts the motion, and the Robolectric main looper is advanced by hand so
 * frames run without real time passing. The tests cover a slide that finishes and reports done
 * through the finish listener, an endAnimation call partway through that snaps the row to rest,
 * and a finished slide that leaves no strong reference to the row.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideUpItemAnimatorTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void anAddedRowSlidesUpToRestAndTheAnimatorReportsItDone() {
        SlideUpItemAnimator animator = new SlideUpItemAnimator(context);
        View row = new View(context);
        // The animator takes a RecyclerView.ViewHolder, so the row is wrapped in a
        // CoroutineScopeHolder; its other two arguments are left null and false here.
        RecyclerView.ViewHolder holder = new CoroutineScopeHolder(null, row, false);

        // A true return means the animator wants runPendingAnimations called. The start values
        // checked next are already applied before any frame runs.
        assertTrue(animator.animateAdd(holder));
        assertEquals(0f, row.getAlpha(), 0f);
        assertEquals(context.getResources().getDimension(R.dimen.recycler_view_slide_up_animation_distance),
                row.getTranslationY(), 0.01f);

        animator.runPendingAnimations();
        assertTrue(animator.isRunning());
        boolean[] finished = {false};
        // ItemAnimator.isRunning(listener) calls the listener once every running animation has
        // ended. The one-element array lets the lambda record that for the check at the end.
        animator.isRunning(() -> finished[0] = true);

        // Three seconds of looper time is far longer than the slide, so every frame callback has
        // run. The tolerances only cover interpolation on the last frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, row.getAlpha(), 0.01f);
        assertEquals(0f, row.getTranslationY(), 0.5f);
        assertFalse(animator.isRunning());
        assertTrue(finished[0]);
    }

    @Test
    public void endingARunningAdditionPutsTheRowAtRestAtOnce() {
        SlideUpItemAnimator animator = new SlideUpItemAnimator(context);
        View row = new View(context);
        RecyclerView.ViewHolder holder = new CoroutineScopeHolder(null, row, false);
        animator.animateAdd(holder);
        animator.runPendingAnimations();
        // A single 16 ms frame leaves the slide partway, so the exact checks of 1 and 0 below can
        // only pass if endAnimation jumps straight to the end values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));

        animator.endAnimation(holder);
        assertEquals(1f, row.getAlpha(), 0f);
        assertEquals(0f, row.getTranslationY(), 0f);
        assertFalse(animator.isRunning());
    }

    @Test
    public void aRowThatSlidUpIsFreedOnceNothingElseHoldsIt() throws InterruptedException {
        SlideUpItemAnimator animator = new SlideUpItemAnimator(context);
        // The row is created inside a helper so that no local variable in this method keeps it
        // strongly reachable.
        WeakReference<View> row = slideUpARow(animator);

        // System.gc is only a request, so the loop keeps asking for up to 20 seconds until the
        // weak reference clears or the deadline passes.
        long deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (row.get() != null && System.nanoTime() < deadline) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(row.get());
    }

    /** Adds a row, lets its slide finish and hands back only a weak reference to it. */
    private WeakReference<View> slideUpARow(SlideUpItemAnimator animator) {
        View row = new View(context);
        animator.animateAdd(new CoroutineScopeHolder(null, row, false));
        animator.runPendingAnimations();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(animator.isRunning());
        return new WeakReference<>(row);
    }
}
