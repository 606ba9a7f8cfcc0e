package app.core;

/**
 * A setup step that the editor's setup launches (EditorSetup.scheduleSetup, kind 23): it runs the handler on the
 * setup editor, in the editor's scope.
 */
public final class SetupTask extends SuspendLambdaBase implements ContinuationInterface {
    public final EditorSetup setup;
    public final ActionHandler handler;
    public final int kind;

    public SetupTask(EditorSetup setup, ActionHandler handler, Continuation2 completion, int kind) {
        super(2, completion);
        this.setup = setup;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new SetupTask(setup, handler, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SetupTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        handler.invoke(setup);
        return Unit.INSTANCE;
    }
}
