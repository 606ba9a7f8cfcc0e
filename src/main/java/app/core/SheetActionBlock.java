package app.core;

/**
 * The work that a sheet's or panel's button starts in a scope (LambdaDispatcher 12, 13 and 21: kind 18 on the
 * set-as-default sheet's DefaultLauncherHelper, 21 on the account's sign-out, 24 on an action panel; the SuspendBlock
 * classes of app.core and core hold other roles under those kinds). No file shows the bodies, so each runs nothing
 * (a guess).
 */
public final class SheetActionBlock implements SuspendFunction {
    public final Object captured;
    public final int kind;

    public SheetActionBlock(Object captured, Continuation2 completion, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
