package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads a value from the task owner's store, puts it into {@code result} and notifies
 * threads waiting on {@code result}.
 */
public final class NotifyRunnable implements Runnable {

    /** 0 reads with {@link LookupKeys#PRIMARY}; any other value with {@link LookupKeys#SECONDARY}. */
    public final int mode;

    /** Holds the computed result value. */
    public final AtomicReference result;

    /** Its owner supplies the store that is read. */
    public final EventSender task;

    public NotifyRunnable(
            EventSender task,
            AtomicReference result,
            int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.result = result;
                // Throws NullPointerException on a null task before any field depends on it.
                Objects.requireNonNull(task);
                this.task = task;
                break;
            }
            default: {
                this.result = result;
                Objects.requireNonNull(task);
                this.task = task;
                break;
            }
        }
    }

    @Override
        public void run() {
        switch (this.mode) {
            case 0: {
                AtomicReference reference = this.result;
                // The read and set happen under result's monitor, so a waiter woken by notify sees
                // the new value.
                synchronized (reference) {
                    try {
                        // The owner must be an AppMeasurementContext, otherwise ClassCastException
                        // is thrown inside the lock.
                        AppMeasurementContext context = (AppMeasurementContext) this.task.owner;
                        reference.set(context.store.readPrimary(context.identity().key(), LookupKeys.PRIMARY));
                    } finally {
                        ((java.lang.Object) this.result).notify();
                    }
                }
                break;
            }
            default: {
                AtomicReference reference = this.result;
                synchronized (reference) {
                    try {
                        AppMeasurementContext context = (AppMeasurementContext) this.task.owner;
                        reference.set(context.store.readSecondary(context.identity().key(), LookupKeys.SECONDARY));
                    } finally {
                        ((java.lang.Object) this.result).notify();
                    }
                }
                break;
            }
        }
    }

}
