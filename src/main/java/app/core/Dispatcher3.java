package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** The lock that a suspended merge holds between its resumptions (IteratorContinuation.collector). */
public class Dispatcher3 {
    /** The lock itself: one holder at a time, the others suspend until it is let go. */
    public final Mutex mutex = MutexKt.Mutex(false);

    /** Who holds the lock now (null when no one does); pending updates it. */
    public volatile Object owner;

    public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater<Dispatcher3, Object> pending =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(Dispatcher3.class, Object.class, "owner");

    /** Lets the lock go that owner holds (null: held without an owner), so the next waiting holder gets it. */
    public void dispatch(Object owner) {
        mutex.unlock(owner);
    }
}
