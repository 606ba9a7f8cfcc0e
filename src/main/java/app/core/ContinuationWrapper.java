/*
 * Stores a resumed result on itself and hands itself back to the owning CategorizationController's
 * execute method, keeping a reference to the wrapped continuation through the parent.
 */
package app.core;

public final class ContinuationWrapper extends ResolvableSource {
    public final CategorizationController owner;
    public Object result;
    public int state;

    public ContinuationWrapper(CategorizationController owner, ResolvableSource cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state while leaving the lower bits as they were, before control
        // returns to the owner.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
