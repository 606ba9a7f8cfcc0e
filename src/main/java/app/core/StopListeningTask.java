package app.core;

/**
 * A coroutine that stops listening, picked by kind: 1 runs the framework's stopListening of a
 * LauncherWidgetHost (the only kind that callers create).
 */
public final class StopListeningTask extends SuspendLambdaBase implements ContinuationInterface {
    public final Object owner;
    public final int kind;

    public StopListeningTask(Object owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new StopListeningTask(owner, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StopListeningTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        LauncherWidgetHost.superStopListening((LauncherWidgetHost) owner);
        return Unit.INSTANCE;
    }
}
