package app.core;

/**
 * A sheet tile's click (ActionLambda 24, kind 20: the analytics opt-in tile of the new terms sheet, with its terms
 * dialog), called with the page. No file shows what the tile does beyond the sheet's own buttons, so it runs nothing
 * (a guess).
 */
public final class SheetAction implements SuspendFunction {
    public final int kind;
    public final Object target;

    public SheetAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object page, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
