/*
 * A continuation that stores a resumed result and hands itself back to its owning coroutine.
 */
package app.core;

public final class CoroutineContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final CoroutineOwner outer;

    public CoroutineContinuation(CoroutineOwner coroutineOwner, ResolvableSource c) {
        super(c);
        this.outer = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, before the owner reads this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleResult(this);
    }
}
