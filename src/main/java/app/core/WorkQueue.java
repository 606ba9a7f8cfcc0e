package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the tasks it is given one after another, in order, on its own background thread. */
public final class WorkQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    /** enqueue under the name that IconLoadBlock 5 calls. */
    public void submit(Runnable task) {
        enqueue(task);
    }
}
