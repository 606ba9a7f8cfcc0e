package app.core;

/**
 * The web search suggestions privacy dialog's OK button (ActionDispatcher kind 10): runs the
 * confirmed task (ActionTask, which writes the chosen search engine) as a button's click (scope,
 * view, continuation).
 */
public final class ConfirmTask implements SuspendFunction3 {
    public final ActionTask task;
    public final int kind;

    public ConfirmTask(ActionTask task, Continuation2 completion, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        task.run();
        return Unit.INSTANCE;
    }
}
