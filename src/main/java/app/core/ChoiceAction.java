package app.core;

/**
 * A suggestion choice's action, built two ways by the first commit: (runnable, flag), as SelectionHandler posts
 * choices 4 and 6 through the screen host (invoked, it runs the choice's runnable; what the flag changes is shown
 * nowhere), and (iconRes, colorRes, completion), the icon of a search engine's checkbox tile on the web suggestions
 * page (ActionDispatcher 11): like a tile's DialogIcon it is given (context, enabled, continuation) and gives the
 * engine's icon in the engine's colour.
 */
public final class ChoiceAction implements ActionFunction, SuspendFunction3 {
    public final Runnable runnable;
    public final int flag;
    public final int actionType;
    public final int actionValue;

    public ChoiceAction(Runnable runnable, int flag) {
        this.runnable = runnable;
        this.flag = flag;
        this.actionType = 0;
        this.actionValue = 0;
    }

    public ChoiceAction(int actionType, int actionValue, Continuation2 completion) {
        this.runnable = null;
        this.flag = 0;
        this.actionType = actionType;
        this.actionValue = actionValue;
    }

    @Override
    public Object invoke(Object argument) {
        if (runnable != null) {
            runnable.run();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object context, Object enabled, Object continuation) {
        android.graphics.drawable.Drawable icon = ((android.content.Context) context).getDrawable(actionType).mutate();
        icon.setTint(((android.content.Context) context).getColor(actionValue));
        return icon;
    }
}
