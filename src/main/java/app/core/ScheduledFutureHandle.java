/*
 * Adapts a ScheduledFuture to a disposable handle, so that disposing it cancels the scheduled
 * task.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

		public final class ScheduledFutureHandle implements DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void dispose() {
        // Passing false lets a task that is already running finish rather than interrupting its
        // thread.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
