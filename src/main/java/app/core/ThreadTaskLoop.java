package app.core;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

/**
 * The task loop of one thread (PerThreadHolder makes one per thread): blocks dispatched to it wait
 * in its queue until that thread runs them (processNextEvent); a dispatch from another thread wakes
 * the loop's thread.
 */
public final class ThreadTaskLoop extends TaskLoop {
    public final Thread thread;

    public ThreadTaskLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        enqueue(block::run);
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    /** 0 while a task waits to run, otherwise never (Long.MAX_VALUE). */
    @Override
    public long getNextTime() {
        return queue == null || queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    /** Runs the tasks that are still queued. */
    @Override
    public void shutdown() {
        while (processNextEvent()) {
        }
    }
}
