/*
 * Runs tasks by handing each runnable directly to the executor service given at construction; the
 * runner passed alongside is only stored in gate.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class LimitedExecutor implements Executor {
    public final Executor delegate;
    public final CallbackRunner gate;

    public LimitedExecutor(ExecutorService executorService, CallbackRunner runner) {
        delegate = executorService;
        gate = runner;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
