package app.core;

/**
 * A block that the options sheet hands its screen host (TileActionReference 21, 38: the edit icon-or-name page,
 * kind 19), with what it captured (the sheet's ActionContext). No file shows the page it fills, so it fills
 * nothing.
 */
public final class CapturedAction implements ActionFunction {
    public final int kind;
    public final Object captured;

    public CapturedAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object apply(Object page) {
        return kotlin.Unit.INSTANCE;
    }
}
