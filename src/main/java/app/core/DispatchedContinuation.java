/*
 * Continuation for a suspended ItemUpdater.addItem call: when resumed, it stores the result, sets
 * the top bit of state while keeping the lower bits, and calls addItem again with itself.
 */
package app.core;

public final class DispatchedContinuation extends ResolvableSource {
    public int state;
    public final ItemUpdater owner;
    public Object result;
    public ItemHolder receiver;

    public DispatchedContinuation(ItemUpdater owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.addItem(null, this);
        return outcome;
    }
}
