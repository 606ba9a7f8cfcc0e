package app.core;

import kotlin.Unit;

/**
 * The step that a dialog's loading content runs (DialogBuilder.setLoadingLayout: a suspend lambda of
 * the content's host and view). No file shows a step of its own: the dialog only shows its loading
 * view until whoever opened it replaces or dismisses it.
 */
public final class LoadingAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final int kind;

    public LoadingAction(int arity, int kind, Continuation2 completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object view, Object completion) {
        return Unit.INSTANCE;
    }
}
