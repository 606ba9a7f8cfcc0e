package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The shutdown hook's work for an executor (TaskExecutor2 hands it its background executor): the executor
 * takes no new tasks, and the hook waits a short while for the queued ones.
 */
public final class ShutdownRunnable implements Runnable {
    public final int variant;
    public final ExecutorService executor;

    public ShutdownRunnable(int variant, ExecutorService executor) {
        this.variant = variant;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.shutdown();
        try {
            executor.awaitTermination(2L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
