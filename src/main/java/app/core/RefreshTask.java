package app.core;

import android.content.Context;

/**
 * A settings tile's icon: a suspend lambda of (context, enabled) that gives the drawable of one
 * resource (the tiles load it when they bind).
 */
public class RefreshTask extends SuspendLambdaBase implements SuspendFunction3 {
    public final int iconRes;
    public Context context;

    public RefreshTask(int iconRes, Continuation2 completion) {
        super(3, completion);
        this.iconRes = iconRes;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        return context.getDrawable(iconRes);
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        RefreshTask task = new RefreshTask(iconRes, (Continuation2) completion);
        task.context = (Context) context;
        return task.invoke(Unit.INSTANCE);
    }
}
