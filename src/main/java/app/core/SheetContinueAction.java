package app.core;

/**
 * The continue button that ends a settings sheet (DialogActionLambda 0, the icon pack's dots
 * sheet): it marks the sheet's flag as continued. A guess: no file shows the button's body.
 */
public final class SheetContinueAction implements SuspendFunction3 {
    public final ActiveFlag flag;
    public final int kind;

    public SheetContinueAction(ActiveFlag flag, Object continuation, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet, Object view, Object continuation) {
        flag.value = true;
        return Unit.INSTANCE;
    }
}
