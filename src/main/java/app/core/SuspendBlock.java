/*
 * Single-use state machine: the first resume checks the result and runs scope with completion and
 * itself, the second checks and returns its result, and any later call reports an illegal state.
 */
package app.core;

public final class SuspendBlock extends ResolvableSource {
    public final SuspendFunction scope;
    public final Continuation2 completion;
    /**
     * 0 before starting, 1 after scope was started, 2 once finished.
     */
    public int label;

    public SuspendBlock(Continuation2 continuation, ExecutionContext coroutineContext, SuspendFunction SuspendBlock, Continuation2 continuation2) {
        super(continuation, coroutineContext);
        this.scope = SuspendBlock;
        this.completion = continuation2;
    }

    @Override
    public final Object resume(Object result) {

        switch (label) {
            case 0:

                // label advances before the check, so a failed result still moves the machine on.
                label = 1;
                AppUtils.throwIfFailed(result);

                AppUtils2.checkFunctionType(2, scope);
                return scope.invoke(completion, this);
            case 1:

                label = 2;
                AppUtils.throwIfFailed(result);
                return result;
            default:
                Failures.illegalState("This coroutine had already completed");
                return null;
        }
    }
}
