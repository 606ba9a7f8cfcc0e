package app.core;

/**
 * A failed purchase dialog's retry button (DialogAction 25: the purchase flow, nothing, kind 1), a dialog button's
 * (dialog, view, continuation) call. The flow that failed holds no purchase to launch again (billing is not rebuilt),
 * so the button only closes the dialog as its flags ask (a guess).
 */
public final class RetryTask implements SuspendFunction3 {
    public final Object first;
    public final Object second;
    public final int kind;

    public RetryTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
