/*
 * Abstract dispatcher that runs queued tasks one at a time from a lazily created FIFO deque. It
 * counts its users and calls shutdown once the count drops to zero after a confined use was
 * recorded. Subclasses supply getNextTime and shutdown.
 */
package app.core;

import app.core.ParallelismCheck;

public abstract class TaskLoop extends DispatcherBase {

    // Unconfined uses are counted in the upper 32 bits, all others in the lower bits.
    public long useCount; public boolean shutdownRequested;

    public abstract long getNextTime();

    public abstract void shutdown();

    @Override
    public final DispatcherBase limitedParallelism(int parallelism) {
        // The argument is still validated, but the loop itself comes back unchanged instead of a
        // new limited dispatcher.
        ParallelismCheck.checkParallelism(parallelism);
        return this;
    }




    public static final int INITIAL_VALUE = 0;
    // Tasks waiting to be run by processNextEvent, created lazily.
    public java.util.ArrayDeque queue;

    public final void enqueue(Task task) {
        java.util.ArrayDeque eventQueue = this.queue;
        // The deque is allocated only on the first enqueue, so a loop that never receives tasks
        // keeps queue null.
        if (eventQueue == null) {
            eventQueue = new java.util.ArrayDeque();
            this.queue = eventQueue;
        }
        eventQueue.addLast(task);
    }

    public final boolean processNextEvent() {
        Task eventTask;
        java.util.ArrayDeque eventQueue = this.queue;
        // A missing or empty queue returns false without running anything.
        if (eventQueue == null || eventQueue.isEmpty()) {
            eventTask = null;
        } else {
            eventTask = (Task) eventQueue.removeFirst();
        }
        if (eventTask == null) {
            return false;
        }
        // The task is removed before it runs, so if run throws, it is already gone and the
        // exception reaches the caller.
        eventTask.run();
        return true;
    }

    public final void incrementUseCount(boolean unconfined) {
        // An unconfined use adds 1L << 32 (4294967296), so one unconfined use plus two confined
        // ones gives 0x1_0000_0002.
        this.useCount += unconfined ? 1L << 32 : 1L;
        if (!unconfined) {
            // Only confined uses set the flag, so a loop used only unconfined never shuts itself
            // down through decrementUseCount.
            this.shutdownRequested = true;
        }
    }

    public final void decrementUseCount(boolean unconfined) {

        this.useCount -= unconfined ? 1L << 32 : 1L;
        // Example: a single confined use going from 1 to 0 with the flag set calls shutdown; the
        // <= test also catches a count driven below zero.
        if (this.useCount <= 0 && shutdownRequested){
            shutdown();
        }
    }
}
