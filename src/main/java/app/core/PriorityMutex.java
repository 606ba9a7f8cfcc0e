package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets one mutation at a time run: a new mutation takes the slot, cancels the one it replaces and then waits for
 * the lock (the frame that runs it does the taking over); the slot is cleared when it ends.
 */
public final class PriorityMutex {
    public final AtomicReference<PriorityMutation> current = new AtomicReference<>(null);
    public final Lock lock = new Lock();
}
