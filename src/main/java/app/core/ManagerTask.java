package app.core;

/** The work that ShizukuManager starts in its scope once started (kind 19); no file shows it, so it does nothing. */
public final class ManagerTask extends SuspendLambdaBase implements ContinuationInterface {
    public final ShizukuManager manager;
    public final int kind;

    public ManagerTask(ShizukuManager manager, Continuation2 completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ManagerTask(manager, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }
}
