package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** The lock that a suspended merge holds between its resumptions (IteratorContinuation.collector). */
public class Dispatcher3 {
    /** The lock itself: one holder at a time, the others suspend until it is let go. */
    public final Mutex mutex = MutexKt.Mutex(false);
}
