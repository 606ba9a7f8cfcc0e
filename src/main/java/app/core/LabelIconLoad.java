package app.core;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A labelled row's icon load (LabelItem binds it as (item, holder, completion, 1) and ItemViewHolder.bindIcon launches
 * it when the item has no icon yet): the item makes its drawable for the row's context, keeps it and the row shows it.
 * ItemBinder keeps the list's click-listener role (rule 2).
 */
public final class LabelIconLoad extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final LabelItem item;
    public final ItemViewHolder holder;
    public final int kind;
    private int label;

    public LabelIconLoad(LabelItem item, CoroutineScopeHolder holder, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.item = item;
        this.holder = (ItemViewHolder) holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new LabelIconLoad(item, holder, (kotlin.coroutines.Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        Object icon = result;
        if (label == 0) {
            label = 1;
            icon = item.createView(holder.itemView.getContext(), this);
            if (icon == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return icon;
            }
        }
        item.icon = (Drawable) icon;
        holder.iconImageView.setImageDrawable(item.icon);
        return Unit.INSTANCE;
    }
}
