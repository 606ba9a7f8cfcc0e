package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future whose value is set once. owner holds its value, or the PendingRunner that waits to take
 * the value of another future; state swaps it atomically (PendingRunner), consume reads a finished
 * future's value as this future stores it (a Failure, a TaskResult for a cancellation), and finish
 * wakes the threads that wait on it. enabled (system property app.core.cancellation_causes): whether
 * each cancellation gets its own TaskResult with a cause, in place of the two shared ones.
 */
public abstract class BuildFlags {
    public static final boolean enabled = Boolean.getBoolean("app.core.cancellation_causes");

    /** Stands for a null value, so that a set value is never null. */
    static final Object NULL = new Object();

    public static final AtomicReferenceFieldUpdater<BuildFlags, Object> state =
            AtomicReferenceFieldUpdater.newUpdater(BuildFlags.class, Object.class, "owner");

    public volatile Object owner;

    public static Object consume(ExecutableFuture future) {
        if (future.isCancelled()) {
            return enabled ? new TaskResult(new CancellationException("Future.cancel() was called."), false) : TaskResult.FAILURE;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    Object value = future.get();
                    return value == null ? NULL : value;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new TaskResult(e, false);
        } catch (Throwable t) {
            return new Failure(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void finish(BuildFlags future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
