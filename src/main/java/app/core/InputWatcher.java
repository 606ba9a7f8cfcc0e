package app.core;

/**
 * The rename dialog's dismiss listener (DialogAction 16: the dialog's error text, kind 2), a (dialog, view,
 * continuation) call. No file shows more than the dialog closing, so it does nothing (a guess).
 */
public final class InputWatcher implements SuspendFunction3 {
    public final String text;
    public final int kind;

    public InputWatcher(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
