package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Object lock;
    public final Executor executor;
    public final ArrayList pendingTasks;
    public boolean paused;
    /** The pending tasks that a PendingTaskRunner drains, and how many of them are queued. */
    public Object[] kind = new Object[0];
    public int count;

    public TaskQueue(Executor executor, ExecutorConfig config) {
        this.executor = executor;
        // Each queue has its own lock object, so separate queues never block each other.
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
    }

    /**
     * Queues task and has the executor run the oldest queued task (TaskRunnable's), so tasks
     * start in the order they were queued; TaskQueueImpl's callers mean this queue.
     */
    public void enqueue(Runnable task) {
        synchronized (lock) {
            pendingTasks.add(task);
        }
        executor.execute(this::runNext);
    }

    /** Whether tasks are queued that have not started yet. */
    public boolean hasTasks() {
        synchronized (lock) {
            return !pendingTasks.isEmpty();
        }
    }

    /** Runs every queued task now, on the calling thread (the settings reset finishes them first). */
    public void drain() {
        while (runNext()) {
        }
    }

    private boolean runNext() {
        Runnable next;
        synchronized (lock) {
            if (pendingTasks.isEmpty()) return false;
            next = (Runnable) pendingTasks.remove(0);
        }
        next.run();
        return true;
    }

    /** Launches task as a coroutine on scope (CalculatorDispatcher's notification-access click). */
    public static Object post(Object scope, kotlin.jvm.functions.Function2 task) {
        return AppRuntime.launch(scope, null, 0, task, 3);
    }
}
