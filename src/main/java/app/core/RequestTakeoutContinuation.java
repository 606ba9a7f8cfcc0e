/*
 * Continuation for TransitionController.Companion.requestTakeout: when resumed, it records the
 * result, sets the top bit of state while keeping the lower bits, and calls requestTakeout again
 * with the owner and itself.
 */
package app.core;

public final class RequestTakeoutContinuation extends ResolvableSource {
    public int state;
    public final TransitionController owner;
    public Object result;
    public String name;

    public RequestTakeoutContinuation(TransitionController owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return TransitionController.Companion.requestTakeout(this.owner, this);
    }
}
