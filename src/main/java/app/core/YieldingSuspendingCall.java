/*
 * Continuation for SuspendProvider.awaitValue: on resume it saves the result, sets the top bit of
 * state, and calls awaitValue again with the same owner and itself.
 */
package app.core;

public final class YieldingSuspendingCall extends ResolvableSource {
    public Object result;
    public int state;
    public final SuspendProvider owner;

    public YieldingSuspendingCall(SuspendProvider suspendProvider, SuspendContinuation continuation) {
        super(continuation);
        this.owner = suspendProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return SuspendProvider.awaitValue(this.owner, this);
    }
}
