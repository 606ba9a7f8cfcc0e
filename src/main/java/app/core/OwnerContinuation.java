/*
 * Resumption object for UsageBreakerController.waitForUsageWindow. It stores the resumed value in
 * result, then calls that method again with itself so the method can continue from label.
 */
package app.core;

public final class OwnerContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final UsageBreakerController owner;

    public OwnerContinuation(UsageBreakerController owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForUsageWindow(null, this);
    }
}
