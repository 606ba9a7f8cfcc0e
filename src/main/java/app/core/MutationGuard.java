package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets one mutation at a time run: a new mutation takes the slot from a running one of no higher priority and
 * cancels it, then waits for the lock; the slot is cleared when it ends.
 */
public final class MutationGuard {
    public final AtomicReference<Mutation> current = new AtomicReference<>(null);
    public final Lock lock = new Lock();

    /**
     * Puts mutation in the slot, cancelling the one it replaces; a running mutation of higher priority keeps the
     * slot and this one is cancelled instead.
     */
    public static void acquire(MutationGuard guard, Mutation mutation) {
        while (true) {
            Mutation previous = guard.current.get();
            if (previous != null && !mutation.canInterrupt(previous)) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (guard.current.compareAndSet(previous, mutation)) {
                if (previous != null) {
                    previous.cancel();
                }
                return;
            }
        }
    }
}
