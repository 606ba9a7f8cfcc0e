package app.core;

public final class SuspendContinuation extends ResolvableSource {
    public final SuspendBody body;
    public int resumeMask;
    public String cacheKey;
    public Object result;

    public SuspendContinuation(SuspendBody suspendBody, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.body = suspendBody;
    }

    /**
     * Stores the resumed value, then reruns the body with this continuation.
     */
    @Override // app.core.ResolvableSource
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the state as resumed; lower bits are kept.
        this.resumeMask |= Integer.MIN_VALUE;
        Object run = this.body.run(null, this);
        // The suspend marker passes through unchanged; any other result is wrapped in
        // ResultWrapper.
        return run == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? run : new ResultWrapper(run);
    }
}
