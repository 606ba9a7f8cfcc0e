package app.core;

/**
 * Holds the state of a suspended ScopeRunner.run call. input stores the value it was resumed with.
 */
public final class SuspendContinuation extends ResolvableSource {
    public Throwable error;
    public Object input;
    public int label;
    public int labelBits;
    public final ScopeRunner owner;
    public Object result;

    public SuspendContinuation(ScopeRunner owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
