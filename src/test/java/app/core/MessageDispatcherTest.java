/*
 * Runs under Robolectric so that a real Handler on the main looper can hold queued messages. The
 * first test builds a ListenerSet over that handler and calls a MessageDispatcher of kind 0 by
 * hand. The second builds a dispatcher of kind 1 over a MessageTargets of four recording lambdas.
 * Each test checks results only through the lists its lambdas fill, so the order of entries in
 * those lists is what is asserted.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The listener set's flush tells each waiting listener once and yields to a newer flush; codes 1 to 4 pick the target. */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void flushTellsWaitingListenersAndStopsWhenAnotherFlushIsQueued() {
        List<Object> told = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        ListenerSet set = new ListenerSet((listener, flags) -> told.add(listener),
                new FIxSoPAgmjI(handler));
        for (String name : new String[] {"a", "b", "c"}) {
            ListenerEntry entry = new ListenerEntry(name);
            // Only a and c wait for the event, so b is never told and never appears in the
            // asserted lists.
            entry.needsIterationFinishedEvent = !name.equals("b");
            set.listeners.add(entry);
        }
        MessageDispatcher flush = new MessageDispatcher(0, set);

        // A pending message of code 1 marks a newer flush. The long delay keeps the looper from
        // running it while the test calls handleMessage directly. With it queued, the flush tells
        // a and stops.
        handler.sendEmptyMessageDelayed(1, 60_000);
        assertTrue(flush.handleMessage(Message.obtain()));
        assertEquals(List.of("a"), told);

        // Once that message is gone, the flush goes on from where it stopped: only c is added, and
        // a is not told a second time.
        handler.removeMessages(1);
        flush.handleMessage(Message.obtain());
        assertEquals(List.of("a", "c"), told);
    }

    @Test
    public void codesPickTheirTargetAndUnknownCodesAreLeftToTheHandler() {
        List<String> ran = new ArrayList<>();
        MessageTargets targets = new MessageTargets((ReceiverAction) () -> ran.add("receiver"),
                (NavigatorAction) () -> ran.add("navigator"), (SchedulerAction) () -> ran.add("scheduler"),
                new ControllerAction() {
                    @Override
                    public void run() {
                        ran.add("controller");
                    }
                });
        MessageDispatcher dispatcher = new MessageDispatcher(1, targets);
        // Codes are sent from 4 down to 1, so the expected list is the reverse of the constructor
        // order. That shows each code reached its own target, rather than the targets running in
        // sequence.
        for (int what = 4; what >= 1; what--) {
            assertTrue(dispatcher.handleMessage(Message.obtain(null, what)));
        }
        // Code 5 returns false and no lambda adds to the list, which still holds four entries.
        assertFalse(dispatcher.handleMessage(Message.obtain(null, 5)));
        assertEquals(List.of("controller", "scheduler", "navigator", "receiver"), ran);
    }
}
