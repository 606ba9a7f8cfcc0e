/*
 * Drives RubberBandAnimationListener by hand, calling onAnimationStart and onAnimationEnd with a
 * null animator, over a real RecyclerView and a rubber-band child whose layout is overscrolled.
 * Starting must make the list fully visible and leave the stretched view with no translation,
 * without resuming the reveal. Ending must resume the supplied continuation with Unit, which lets
 * the suspended reveal carry on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The purchase page's reveal waits on the list's fall-down animation (PurchaseLockedView sets this listener). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RubberBandAnimationListenerTest {

    @Test
    public void theFallDownStartsFromAPlainListAndItsEndResumesTheReveal() {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        // Hidden first, so that the start can be seen to bring the list back to alpha 1.
        list.setAlpha(0f);
        MotionLayoutRubberBandChild child = new MotionLayoutRubberBandChild(context);
        RubberBandLayout band = new RubberBandLayout(context);
        View stretched = new View(context);
        band.addView(stretched);
        // The band is given an overscroll of -40 before the start, and the start must then leave
        // the stretched view's translationY at 0.
        band.setOverscroll(-40);
        child.setRubberBandLayout(band);
        AtomicReference<Object> resumed = new AtomicReference<>();
        // Records the value the listener resumes it with; EmptyCoroutineContext is enough because
        // nothing here is dispatched.
        Continuation<Object> reveal = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.set(result);
            }
        };
        RubberBandAnimationListener listener = new RubberBandAnimationListener(list, child,
                new HapticFeedbackHelper(context, context.getSharedPreferences("haptics", Context.MODE_PRIVATE)), reveal);

        listener.onAnimationStart(null);
        assertEquals(1f, list.getAlpha(), 0f);
        assertEquals(0f, stretched.getTranslationY(), 0f);
        // The start on its own must not resume the reveal.
        assertNull(resumed.get());

        listener.onAnimationEnd(null);
        // Unit is the value a suspend function that returns nothing is resumed with.
        assertEquals(kotlin.Unit.INSTANCE, resumed.get());
    }
}
