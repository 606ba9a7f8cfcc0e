package app.core;

/**
 * The calendar previews' content: kind 0 the agenda tip (DialogContinuation), kind 1 the calendar
 * events dialog's at-a-glance preview (CalendarDialogAction). Their layouts show the preview as it
 * is, so binding the view (context, view) sets nothing more.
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
