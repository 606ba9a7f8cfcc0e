package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * The state that select clauses refer to: a channel's send/receive counter and close cause, and
 * the timeout of an onTimeout clause.
 */
public class SelectState {
    public static final AtomicLongFieldUpdater<SelectState> counterUpdater =
            AtomicLongFieldUpdater.newUpdater(SelectState.class, "counter");

    public volatile long counter;
    public long timeoutMillis;
    public volatile Throwable failure;

    public Throwable getFailure() {
        return failure;
    }
}
