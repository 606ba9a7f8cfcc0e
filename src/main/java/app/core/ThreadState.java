package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The state of a blocking call that a coroutine's cancellation may interrupt (SuspendBlock 16, as
 * kotlinx.coroutines' runInterruptible keeps it): 0 working, 1 finished, 2 interrupting, 3
 * interrupted. The job's cancellation handler (invoke) interrupts the calling thread while the
 * call works; clearInterrupt, after the call, finishes the state and clears an interrupt that
 * came meanwhile.
 */
public final class ThreadState implements Function1<Throwable, Unit> {
    public static final int WORKING = 0;
    public static final int FINISHED = 1;
    public static final int INTERRUPTING = 2;
    public static final int INTERRUPTED = 3;
    public static final AtomicIntegerFieldUpdater<ThreadState> STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(ThreadState.class, "state");

    public volatile int state = WORKING;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    public void clearInterrupt() {
        while (true) {
            int current = state;
            switch (current) {
                case WORKING:
                    if (STATE_UPDATER.compareAndSet(this, current, FINISHED)) {
                        DisposableHandle handle = cancelHandle;
                        if (handle != null) {
                            handle.dispose();
                        }
                        return;
                    }
                    break;
                case INTERRUPTING:
                    // The handler is interrupting the thread; wait until it is done.
                    break;
                case INTERRUPTED:
                    Thread.interrupted();
                    return;
                default:
                    invalidState(current);
            }
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            switch (current) {
                case WORKING:
                    if (STATE_UPDATER.compareAndSet(this, current, INTERRUPTING)) {
                        targetThread.interrupt();
                        state = INTERRUPTED;
                        return Unit.INSTANCE;
                    }
                    break;
                case FINISHED:
                case INTERRUPTING:
                case INTERRUPTED:
                    return Unit.INSTANCE;
                default:
                    invalidState(current);
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
