/*
 * enqueue links each task to the listener returned for the task before it and keeps the newest in
 * tail. execute passes tasks straight to the executor without linking them.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService executor;
    public LoadListener tail = CardLayoutFactory.create(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final LoadListener enqueue(Runnable runnable) {
        // Reading and replacing tail under one lock stops two concurrent calls from linking onto
        // the same tail.
        synchronized (this.lock) {
            LoadListener chain = this.tail.chain(this.executor, new ValueListener(13, runnable));
            this.tail = chain;
            return chain;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
