package app.core;

/**
 * Holds the state of a suspended call: either a SuspendBody run or a ScopeRunner.run call. input stores
 * the value it was resumed with.
 */
public final class SuspendContinuation extends ResolvableSource {
    public final SuspendBody body;
    public int resumeMask;
    public String cacheKey;
    public Object result;
    public Throwable error;
    public Object input;
    public int label;
    public int labelBits;
    public final ScopeRunner owner;

    public SuspendContinuation(SuspendBody suspendBody, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.body = suspendBody;
        this.owner = null;
    }

    public SuspendContinuation(ScopeRunner owner, ResolvableSource completion) {
        super(completion);
        this.body = null;
        this.owner = owner;
    }

    /**
     * Stores the resumed value, then reruns the body with this continuation.
     */
    @Override // app.core.ResolvableSource
    public final Object invokeSuspend(Object obj) {
        if (this.owner != null) {
            this.input = obj;
            // Flag the continuation as resumed before re-entering the suspend function
            this.label |= Integer.MIN_VALUE;
            return this.owner.run(null, null, this);
        }
        this.result = obj;
        // Setting the sign bit flags the state as resumed; lower bits are kept.
        this.resumeMask |= Integer.MIN_VALUE;
        Object run = this.body.run(null, this);
        // The suspend marker passes through unchanged; any other result is wrapped in
        // ResultWrapper.
        return run == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? run : new ResultWrapper(run);
    }
}
