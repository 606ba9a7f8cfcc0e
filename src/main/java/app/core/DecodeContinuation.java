/*
 * Resumes a suspended EventDecoder.decode call: it stores the resumed value here and re-enters
 * decoding with this object as the continuation.
 */
package app.core;

public final class DecodeContinuation extends ResolvableSource {
    public ResultHolder receiver;
    public Object result;
    public int bits;

    public DecodeContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        Object collect = EventDecoder.decode(null, this);
        // The suspension marker passes through unchanged; any other result is wrapped in a
        // ResultBox.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : new ResultBox(collect);
    }
}
