package app.core;

/**
 * The rename dialog's text watcher (DialogAction 16: the dialog's error text, kind 2), told of each change of the text
 * with the dialog, its input layout and its edit text (TextInputBinder). The validator already shows the error text, and
 * no file shows more, so it does nothing (a guess).
 */
public final class InputWatcher implements SuspendFunction3 {
    public final String text;
    public final int kind;

    public InputWatcher(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object inputLayout, Object editText) {
        return kotlin.Unit.INSTANCE;
    }
}
