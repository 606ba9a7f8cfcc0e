package app.core;

/**
 * The content task of the rename dialog (DialogAction 16: the RenameTarget, no continuation, kind 4), a suspend
 * lambda of the dialog. The dialog's text input holds the label; no file shows what the task adds, so it does
 * nothing (a guess).
 */
public final class RenameTask implements SuspendFunction {
    public final RenameTarget target;
    public final int kind;

    public RenameTask(RenameTarget target, Object completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
