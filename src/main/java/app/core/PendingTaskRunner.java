package app.core;

/**
 * Hands the elements of the queued pending sets to their handlers (TaskDispatcher4's default kind drains it):
 * queue holds the pending tasks, lock guards a drain, and running marks one in progress.
 */
public final class PendingTaskRunner {
    public final Object lock = new Object();
    public boolean running;
    public final TaskQueue queue;

    public PendingTaskRunner(TaskQueue queue) {
        this.queue = queue;
    }

    /** Whether a queued set still holds elements, added while the last drain ran. */
    public boolean hasPendingWork() {
        synchronized (lock) {
            for (int i = 0; i < queue.count; i++) {
                if (((PendingTask) queue.kind[i]).owner.isNotEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
