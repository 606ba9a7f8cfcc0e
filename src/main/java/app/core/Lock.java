package app.core;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A coroutine lock (kotlinx.coroutines' Mutex) as the compiled frames call it: lock takes the frame to resume and
 * answers COROUTINE_SUSPENDED while another holder has it; unlock frees it.
 */
public final class Lock {
    private final Mutex mutex = MutexKt.Mutex(false);

    public Object lock(Continuation2 continuation) {
        return mutex.lock(null, continuation);
    }

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
