package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Object lock;
    public final Executor executor;
    public final ArrayList pendingTasks;
    public boolean paused;

    public TaskQueue(Executor executor, ExecutorConfig config) {
        this.executor = executor;
        // Each queue has its own lock object, so separate queues never block each other.
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
    }
}
