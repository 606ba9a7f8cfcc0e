/*
 * Holds resume state for LauncherSuspendLambda2.map: invokeSuspend stores the result, sets label's
 * sign bit, and calls map again with itself.
 */
package app.core;

// Synthetic continuation wrapper
public final class PayloadContinuation extends ResolvableSource {
    public Object final$result;
    public final LauncherSuspendLambda2 payload;
    public int label;

    public PayloadContinuation(LauncherSuspendLambda2 payload, Continuation2 continuation) {
        super(continuation);
        this.payload = payload;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.final$result = result;
        this.label |= Integer.MIN_VALUE;
        return this.payload.map(null, this);
    }
}
