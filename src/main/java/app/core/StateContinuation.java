/*
 * Holds the state of a suspended decoder.decode call: on resume it stores the result, sets label's
 * high bit and calls decode(null, this) again. COROUTINE_SUSPENDED passes through unchanged, and
 * any other value is wrapped in a ResultWrapper.
 */
package app.core;

public final class StateContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final StreamDecoder repository;

    public StateContinuation(StreamDecoder decoder, ResolvableSource completion) {
        super(completion);
        this.repository = decoder;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        Object state = this.repository.decode(null, this);

        if (state == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return state;
        }

        return new ResultWrapper(state);
    }
}
