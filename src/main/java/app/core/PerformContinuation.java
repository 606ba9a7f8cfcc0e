/*
 * Suspended state for ActionRunnable.perform: a weak reference, a flag and the last result are
 * kept across suspension, and invokeSuspend re-enters perform with this object so it continues
 * from them.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class PerformContinuation extends ResolvableSource {
    public int label;
    public WeakReference savedReference;
    public boolean savedFlag;
    public Object result;
    public final ActionRunnable owner;

    public PerformContinuation(ActionRunnable owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ActionRunnable.perform(this.owner, null, this);
    }
}
