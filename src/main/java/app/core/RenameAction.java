package app.core;

/**
 * The rename dialog's confirm listener (DialogAction 16: kind 3, the RenameTarget, the dialog's error text), called with
 * the dialog, its input layout and its edit text; the dialog closes when it returns true. No file shows where a new
 * label is stored (nothing builds a RenameTarget yet), so it only lets the dialog close (a guess).
 */
public final class RenameAction implements SuspendFunction3 {
    public final int kind;
    public final RenameTarget target;
    public final String text;

    public RenameAction(int kind, RenameTarget target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object inputLayout, Object editText) {
        return Boolean.TRUE;
    }
}
