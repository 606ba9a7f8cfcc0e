package app.core;

/**
 * The collection coroutine that the productivity screen launches on the launcher model's scope (FinishAwareCallback,
 * kind 1). No file shows its body (a guess, BRIEF decision 5): it ends at once with Unit.
 */
public final class CollectSetLambda extends SuspendLambdaBase implements ContinuationInterface {
    public final LauncherModel model;
    public final int kind;

    public CollectSetLambda(LauncherModel model, Continuation2 completion, int kind) {
        super(2, completion);
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new CollectSetLambda(model, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectSetLambda) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
