/*
 * Continuation that stores the value it is resumed with, then calls ActionRunnable.run again with
 * itself, so run can read result and state from it.
 */
package app.core;

public final class SuspendResumer extends ResolvableSource {
    public Object result;
    public int state;
    public final ActionRunnable owner;

    public SuspendResumer(ActionRunnable runnable, ResolvableSource completion) {
        super(completion);
        this.owner = runnable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
