package app.core;

/**
 * A tile's click (holder, view) as the selection listener that a dialog page's tiles call with
 * (holder, view, checked): the caret (mode 0), indicator (1) and centred-action (2) tiles hand the
 * holder and the view on to the click and leave the checked state out.
 */
public final class ModeAction implements SuspendFunction3 {
    public final int mode;
    public final SuspendFunction click;

    public ModeAction(int mode, SuspendFunction click) {
        this.mode = mode;
        this.click = click;
    }

    @Override
    public Object invoke(Object holder, Object view, Object checked) {
        return click.invoke(holder, view);
    }
}
