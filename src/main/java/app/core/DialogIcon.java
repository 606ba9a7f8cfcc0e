package app.core;

import android.content.Context;

/**
 * The icon of a dialog page's tile (PlaygroundPage.createIdentifier): a suspend lambda of
 * (context, enabled) that gives the drawable of one resource; id is its number on the page.
 */
public final class DialogIcon extends SuspendLambdaBase implements SuspendFunction3 {
    public final int iconRes;
    public final int id;
    public Context context;

    public DialogIcon(int iconRes, int id, Continuation2 completion) {
        super(3, completion);
        this.iconRes = iconRes;
        this.id = id;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        return context.getDrawable(iconRes);
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        DialogIcon icon = new DialogIcon(iconRes, id, (Continuation2) completion);
        icon.context = (Context) context;
        return icon.invoke(Unit.INSTANCE);
    }
}
