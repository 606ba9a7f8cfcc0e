package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A dialog row's icon load (ItemViewHolder binds it as (item, adapter, icon view, completion, 19) and launches it in the
 * adapter's scope): the item's icon loader (a SelectableItem's label, called with the view's context and whether the
 * item is enabled, as LauncherSuspendAction 9 loads a voted app's icon) gives the drawable, which the item keeps and
 * the row's view shows. ItemsFetchAction keeps LifecycleBinder's locked block (rule 2).
 */
public final class ItemIconFetchAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final SelectableItem item;
    public final Object adapter;
    public final ImageView iconView;
    public final int form;
    private int label;

    public ItemIconFetchAction(SelectableItem item, Object adapter, ImageView iconView,
                               kotlin.coroutines.Continuation completion, int form) {
        super(2, completion);
        this.item = item;
        this.adapter = adapter;
        this.iconView = iconView;
        this.form = form;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ItemIconFetchAction(item, adapter, iconView, (kotlin.coroutines.Continuation) completion, form)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        Object icon = result;
        if (label == 0) {
            label = 1;
            icon = item.label.invoke(iconView.getContext(), item.enabled, this);
            if (icon == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return icon;
            }
        }
        item.icon = (Drawable) icon;
        iconView.setImageDrawable(item.icon);
        return Unit.INSTANCE;
    }
}
