package app.core;

/**
 * The calendar agenda tip's content (DialogContinuation): its layout shows the preview as it is,
 * so binding the view (context, view) sets nothing more.
 */
public final class AgendaPreviewLambda implements SuspendFunction {
    public final ScopeHolder holder;
    public final int kind;

    public AgendaPreviewLambda(ScopeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object view) {
        return Unit.INSTANCE;
    }
}
