/*
 * Pins down small helpers by direct calls: substring search and trimming, null-aware equality, a
 * curve built from points, a row read through its reader interface, a lazy value, and waiting for
 * a view animation from a coroutine. Most tests are plain calls and results. The last builds a
 * real activity so the view can animate, suspends a hand-made Continuation on the animation and
 * runs the main looper to deliver the end.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.robolectric.Robolectric;

/** The rules of the kernel helpers that searches, lists and lazy services rest on. */
@RunWith(RobolectricTestRunner.class)
public class KernelHelpersTest {

    @Test
    public void textSearchHonoursStartIndexAndCase() {
        // The hyphen keeps Wi-Fi at 0 from matching wifi, so the first hit is at index 6.
        assertEquals(6, StringUtils.indexOf("Wi-Fi wifi", "wifi", 0, false, 0));
        // With the fourth argument true, WI-FI matches Wi-Fi at 0 in spite of case.
        assertEquals(0, StringUtils.indexOf("Wi-Fi wifi", "WI-FI", 0, true, 0));
        // Starting at 1 skips the only wi-fi, at 0, and wifi at 6 lacks the hyphen, so nothing is
        // found.
        assertEquals(-1, StringUtils.indexOf("Wi-Fi wifi", "wi-fi", 1, true, 0));
        // A pattern longer than the text gives -1.
        assertEquals(-1, StringChecks.indexOf("abc", "abcd", 0, false, 6));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" x "));
        assertEquals("x y", StringUtils.trim("  x y \n").toString());
        // Only one leading slash is removed, leaving c/abc.
        assertEquals("c/abc", StringUtils.removePrefix("/c/abc", "/"));
        assertEquals("abc", StringChecks.extractAfter("/app-link/abc", "/app-link/"));
    }

    @Test
    public void equalityIsNullSafeAndListSetsIgnoreOrder() {
        assertTrue(EqualityUtils.areEqual(null, null));
        assertFalse(EqualityUtils.areEqual(null, "a"));
        assertFalse(EqualityUtils.areEqual("a", null));
        assertTrue(EqualityUtils.setEquals(Arrays.asList("a", "b"), Arrays.asList("b", "a")));
        // The second list lacks b, so the two are not equal as sets.
        assertFalse(EqualityUtils.setEquals(Arrays.asList("a", "b"), Arrays.asList("a", "a")));
    }

    @Test
    public void aCurveBuiltFromUnsortedPointsPassesThroughThem() {
        MonotonicCurve curve = new MonotonicCurve() {
            @Override
            public void applyValue(View view, float value) {
            }
        };
        // The points go in out of position order; the results below show them placed by position.
        curve.addPoint(100, 1f);
        curve.addPoint(0, 0f);
        curve.addPoint(50, 0.8f);

        curve.build(1); // linear
        // Positions 0, 50 and 100 read as 0, 0.5 and 1: 0.25 is halfway from 0 to 0.8, giving 0.4,
        // and 0.75 is halfway from 0.8 to 1, giving 0.9.
        assertEquals(0.4f, curve.evaluate(0.25f), 1e-5f);
        assertEquals(0.9f, curve.evaluate(0.75f), 1e-5f);

        curve.build(0); // monotonic spline
        // The spline passes through the given points, so at 0.5 and 1 it returns 0.8 and 1.
        assertEquals(0.8f, curve.evaluate(0.5f), 1e-5f);
        assertEquals(1f, curve.evaluate(1f), 1e-5f);
    }

    @Test
    public void aRowReadsBackItsDurationAndPosition() {
        AppRow row = new AppRow();
        row.duration = 180_000L;
        row.position = 45_000L;

        RowReader reader = row;
        assertEquals(180_000L, reader.readDuration());
        // readOffset returns the row's position.
        assertEquals(45_000L, reader.readOffset());
    }

    @Test
    public void lazyValueRunsItsInitializerOnce() {
        AtomicInteger runs = new AtomicInteger();
        LazyValue value = LazyFactory.lazy(1, runs::incrementAndGet);

        assertFalse(value.isInitialized());
        // incrementAndGet returns 1 on the first run, which becomes the value; the second get
        // returns it without running again, so runs stays 1.
        assertEquals(1, value.getValue());
        assertEquals(1, value.getValue());
        assertEquals(1, runs.get());
    }

    @Test
    public void aViewAnimationCancelledByANewOneStillEndsItsWait() {
        // The view is set as the activity's content so that it is attached and its animations run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        AtomicReference<Object> outcome = new AtomicReference<>();
        Continuation<Object> waiter = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.set(result);
            }
        };

        // A popup's fade out is awaited, and a new fade of the same property starts before it ends.
        ViewPropertyAnimator fadeOut = view.animate().alpha(0f).setDuration(250L);
        // COROUTINE_SUSPENDED shows that the wait did not finish at once and will resume the
        // waiter later.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), AnimatorAwait.awaitViewAnimationEnd(fadeOut, waiter));
        view.animate().alpha(1f).setDuration(250L).start();
        // Idling the main looper runs the animation callbacks, including the cancellation of the
        // first fade.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A successful result arrives as the value itself, so Unit here means the wait ended
        // normally rather than with an exception.
        assertSame(kotlin.Unit.INSTANCE, outcome.get());
    }
}
