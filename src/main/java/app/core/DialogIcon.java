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
    /** The loader that draws the icon in the theme's colours (ThemeIconLoader.createIconFlow), or null for the plain drawable. */
    public final ThemeIconLoader loader;

    public DialogIcon(int iconRes, int id, Continuation2 completion) {
        super(3, completion);
        this.iconRes = iconRes;
        this.id = id;
        this.loader = null;
    }

    /** The icon of a sheet tile drawn by loader (the app-icons sheet's tiles): resource iconRes in the theme's colours. */
    public DialogIcon(ThemeIconLoader loader, int iconRes) {
        super(3, null);
        this.iconRes = iconRes;
        this.id = 0;
        this.loader = loader;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        return context.getDrawable(iconRes);
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        if (loader != null) {
            return loader.loadThemedDrawable((Context) context, iconRes, (kotlin.coroutines.Continuation) completion);
        }
        DialogIcon icon = new DialogIcon(iconRes, id, (Continuation2) completion);
        icon.context = (Context) context;
        return icon.invoke(Unit.INSTANCE);
    }
}
