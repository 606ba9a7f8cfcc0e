/*
 * Drives a LifecycleBinder by hand with lifecycle events and checks the block it runs, the lock it
 * takes and the sink it completes. ON_START, the active event, launches the block on the main
 * scope while the Dispatcher3 mutex is held, and the job is kept in the SettingsHolder. ON_STOP
 * cancels the job, frees the mutex and clears the holder, and ON_DESTROY completes the sink.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

/** The block runs, under the lock, from the active event until the target event; the destroy event is told on. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleBinderTest {

    @Test
    public void blockRunsFromTheActiveEventUntilTheTargetEvent() {
        TaskScope scope = (TaskScope) CoroutineLauncher.mainScope();
        SettingsHolder holder = new SettingsHolder(null, null, null, null, null, null, null);
        Dispatcher3 lock = new Dispatcher3();
        List<Object> runs = new ArrayList<>();
        SuspendAction block = new SuspendAction(2, null) {
            @Override
            public Object invoke(Object blockScope, Object completion) {
                runs.add(blockScope);
                // Suspends until cancelled, so the block keeps running and the lock stays held
                // until the target event cancels it.
                return DelayKt.awaitCancellation((kotlin.coroutines.Continuation) completion);
            }
        };
        List<Object> told = new ArrayList<>();
        Callback4 sink = new Callback4(1, new kotlin.coroutines.Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // Records whatever the sink is resumed with.
                told.add(result);
            }
        });
        LifecycleBinder binder = new LifecycleBinder(LifecycleEvent.ON_START, holder, scope, LifecycleEvent.ON_STOP,
                sink, lock, block);

        binder.onSelectionChanged(new SelectionInfo(), LifecycleEvent.ON_START);
        // The launch is queued on the main looper; idling it lets the block start before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs.size());
        assertTrue(lock.mutex.isLocked());

        // Read before ON_STOP, because the binder clears activeState on that event.
        Job job = (Job) holder.activeState;
        binder.onSelectionChanged(new SelectionInfo(), LifecycleEvent.ON_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        // The target event cancels the running job and releases the lock.
        assertTrue(job.isCancelled());
        assertFalse(lock.mutex.isLocked());
        assertNull(holder.activeState);

        binder.onSelectionChanged(new SelectionInfo(), LifecycleEvent.ON_DESTROY);
        // ON_DESTROY is passed on to the sink, which completes.
        assertTrue(sink.isCompleted());
    }
}
