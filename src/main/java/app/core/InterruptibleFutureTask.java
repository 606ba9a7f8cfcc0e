/*
 * Wraps a Callable in a TaskRunner so that the task can be run once and interrupted on
 * cancellation. run hands control to the runner and then drops it. interruptRunner checks the
 * cancellation stored in the inherited value and swaps the runner's state to reach the worker
 * thread. Both paths clear the shared volatile runner field, and after that pendingToString falls
 * back to the base description.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFutureTask extends BaseFuture implements RunnableFuture {

    public volatile TaskRunner runner;

    public InterruptibleFutureTask(Callable callable) {
        this.runner = new TaskRunner(this, callable);
    }

    @Override
    public final String pendingToString() {
        TaskRunner runner = this.runner;
        // The runner is read once into a local so that a concurrent clear cannot make it null
        // between the check and the toString call.
        return runner != null ? Strings.concat("task=[", runner.toString(), "]") : super.pendingToString();
    }

    @Override
    public final void interruptRunner() {
        Object value = this.value;
        // Only a Cancellation whose success flag is set leads to an interrupt; any other value
        // just skips to clearing the runner.
        if ((value instanceof Cancellation) && ((Cancellation) value).success) {
            TaskRunner runner = this.runner;
            if (runner != null) {
                MarkerRunnable parked = TaskRunner.PARKED;
                MarkerRunnable done = TaskRunner.DONE;
                Runnable runnable = (Runnable) runner.get();
                if (runnable instanceof Thread) {
                    // The blocker is owned by the cancelling thread and replaces the worker thread
                    // in the runner's state while the interrupt is delivered.
                    InterruptBlocker blocker = new InterruptBlocker(runner);
                    InterruptBlocker.setOwner(blocker, Thread.currentThread());
                    // Interrupt the worker thread, then wake it if it parked in the meantime
                    if (runner.compareAndSet(runnable, blocker)) {
                        Thread thread = (Thread) runnable;
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            // If the worker parked during the interrupt, the previous state is
                            // PARKED, so it must be unparked or it stays blocked.
                            if (((Runnable) runner.getAndSet(done)) == parked) {
                                LockSupport.unpark(thread);
                            }
                        }
                    }
                }
            }
        }
        this.runner = null;
    }

    @Override
    public final void run() {
        TaskRunner runner = this.runner;
        if (runner != null) {
            runner.run();
        }
        // Clearing the runner after it finishes releases the callable.
        this.runner = null;
    }
}
