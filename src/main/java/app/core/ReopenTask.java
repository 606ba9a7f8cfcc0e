package app.core;

/**
 * The long-press check of a LongPressHelper (kind 4), run when the press has lasted the helper's
 * delay: while the view is still attached and its window has focus, and the press has not fired
 * yet, the listener gets the long click; when it takes it, the view stops showing pressed and the
 * press counts as fired. Kind 15 is the task that a hidden line's host gets once the line has
 * shrunk (MoveUndoController.hideLine): the host is told (UiHostBase.lineHidden).
 */
public final class ReopenTask implements Runnable {
    public final int kind;
    public final LongPressHelper helper;
    /** The host of the hidden line (kind 15). */
    public UiHostBase host;

    public ReopenTask(int kind, LongPressHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    public ReopenTask(int kind, UiHostBase host) {
        this.kind = kind;
        this.helper = null;
        this.host = host;
    }

    @Override
    public void run() {
        if (kind == 15) {
            host.lineHidden();
            return;
        }
        LongPressHelper helper = this.helper;
        if (helper.host.getParent() == null || !helper.host.hasWindowFocus() || helper.triggered) {
            return;
        }
        if (helper.listener.onLongClick(helper.host)) {
            helper.host.setPressed(false);
            helper.triggered = true;
        }
    }
}
