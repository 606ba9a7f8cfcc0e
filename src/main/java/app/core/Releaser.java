package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks handed to it one at a time, in order, on another executor: each task releases
 * the next when it ends, even when it throws (TaskRunnable 1 is that wrapper). The crash
 * reporter's worker (DrmInit.executor) is one.
 */
public final class Releaser implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public Releaser(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        tasks.offer(() -> {
            try {
                runnable.run();
            } finally {
                release();
            }
        });
        if (active == null) {
            release();
        }
    }

    /** Hands the next waiting task to the executor, or marks the queue idle. */
    public synchronized void release() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
