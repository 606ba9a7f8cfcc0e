package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement core's work queue (AppMeasurementContext.sessionStore): work enqueued on it runs
 * in order on one background thread, which ensureStarted starts.
 */
public final class SessionStore {
    private ExecutorService worker;

    /** Starts the queue's thread unless it runs already. */
    public synchronized void ensureStarted() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "measurement-worker");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public void enqueue(Runnable work) {
        ensureStarted();
        worker.execute(work);
    }
}
