package app.core;

/**
 * The buttons of the wellbeing initiative's join sheet (DialogContinuation), as a button's click
 * (scope, view, continuation): "Count me in" (kind 0) joins the initiative; "No thanks" (kind 1)
 * only closes the sheet.
 */
public final class InitiativeSheetButton implements SuspendFunction3 {
    public final InitiativeHelper helper;
    public final int kind;

    public InitiativeSheetButton(InitiativeHelper helper, Continuation2 completion, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        if (kind == 0) {
            helper.join();
        }
        return Unit.INSTANCE;
    }
}
