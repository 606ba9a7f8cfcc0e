package app.core;

/**
 * A block that the options sheet hands its screen host (ActionHandler.onTileClicked 21, 38: the edit icon-or-name page,
 * kind 19), with what it captured (the sheet's ActionContext), run with the activity in front. Kind 19 opens the
 * first commit's rename dialog (DialogAction 16) for the sheet's app, a LabeledItem of its label; no file shows an
 * icon part of the page, so it has none.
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
        if (kind == 19) {
            AppEntry app = ((ActionContext) captured).getAppEntry();
            new DialogDispatcher().dispatch(new DialogAction(16, null, new RenameTarget(new LabeledItem(app.title, app))));
        }
        return kotlin.Unit.INSTANCE;
    }
}
