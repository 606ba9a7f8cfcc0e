package app.core;

/**
 * The settings repository's background coroutine, run by loadSettings (kind 0) and applySettings
 * (kind 1) on the background dispatcher. The first commit shows no body for either kind beyond its
 * launch, so it completes at once.
 */
public final class SettingsTask extends SuspendLambdaBase implements ContinuationInterface {
    public final SettingsRepository repository;
    public final int kind;

    public SettingsTask(SettingsRepository repository, Continuation2 completion, int kind) {
        super(2, completion);
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new SettingsTask(repository, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettingsTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHolder.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
