package app.core;

import android.content.Context;

/**
 * The icon of one shape tile in the icon shape sheets (DialogFlowLambda 6, AnyconsDialogContinuation):
 * create(context, enabled, completion) loads the tile's drawable, as DialogIcon does. The resolver or
 * preview source, the tile's index and its shape are kept with it.
 */
public final class ShapeItemAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final int iconRes;
    public final Object resolver;
    public final int index;
    public final IconCallback shape;
    public final int kind;
    public Context context;

    public ShapeItemAction(int iconRes, Object resolver, int index, IconCallback shape, Continuation2 completion, int kind) {
        super(3, completion);
        this.iconRes = iconRes;
        this.resolver = resolver;
        this.index = index;
        this.shape = shape;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        return context.getDrawable(iconRes);
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        ShapeItemAction icon = new ShapeItemAction(iconRes, resolver, index, shape, (Continuation2) completion, kind);
        icon.context = (Context) context;
        return icon.invoke(Unit.INSTANCE);
    }
}
