package app.core;

/** A settings switch's change handler that captures nothing (kind 4: the home screen button switch): the row stores the value itself. */
public final class ActionFactory implements ChangeListener {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        return true;
    }
}
