package app.core;

/**
 * The cancel button of the media section's music apps dialog (kind 0, target the section): the dialog
 * closes and the section is left as it was; no file shows more work, so the button does nothing else.
 */
public final class CancelSuspendLambda implements SuspendFunction3 {
    public final Object target;
    public final int kind;

    public CancelSuspendLambda(Object target, Continuation2 completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        return Unit.INSTANCE;
    }
}
