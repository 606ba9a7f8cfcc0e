package app.core;

/**
 * The confirm step that a list dialog launches once its items arrive with auto confirm on (ActionLambda 15, kind 1:
 * the holder, the unused completion, the kind). The holder is already marked confirmed with the positive button; the
 * step closes its sheet, as a pick in a list that closes on selection (PlaygroundPage.dismissOnSelect) does.
 */
public final class ListSuspendAction implements SuspendFunction {
    public final Object holder;
    public final int kind;

    public ListSuspendAction(Object holder, Object completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SheetOverlay sheet = (SheetOverlay) holder;
        if (!sheet.dismissStarted) {
            sheet.dismissWithAnimation();
        }
        return kotlin.Unit.INSTANCE;
    }
}
