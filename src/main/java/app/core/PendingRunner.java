/*
 * Runnable that finishes a pending future only while its owner still points at this runner. The
 * compare-and-set swaps in the consumed result, and finish runs only when that swap succeeds.
 */
package app.core;

public final class PendingRunner implements Runnable{
    public final BuildFlags owner;
//Fields
    public final ExecutableFuture pending;

    public PendingRunner(BuildFlags owner, ExecutableFuture pending) {
        super();
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public void run() {
        if (owner.owner == this) {
            if (BuildFlags.state.compareAndSet(owner, this, BuildFlags.consume(pending))) {
                BuildFlags.finish(owner);
            }
        }
    }
}
