/*
 * Base list item with a text label and an optional icon. Two items are the same only when the
 * parent check passes and their labels are equal. Binding is done only into an ItemViewHolder.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class LabelItem extends ViewItem {
//Fields
    public Drawable icon;
    public final CharSequence label;
//Methods
    public LabelItem(int resId, CharSequence label)
         {
            // Each item takes the next value of the shared sub-id counter, so ids grow across
            // instances.
            super(resId, IdGenerator.subIdCounter.getAndIncrement());
            final CharSequence _label = label;
            this.label = _label;
        }

    public abstract  Object createView(final Context c, final Continuation2 continuation2);

    @Override
    public final boolean isSameAs(final ViewItem w) {
        if (!super.isSameAs(w) || !(w instanceof LabelItem)) {
            return false;
        }
        return EqualityUtils.equal(this.label, ((LabelItem) w).label);
    }

    @Override
    public void bind(final CoroutineScopeHolder holder) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.headerTextView.setText(this.label);
            // The icon is bound together with a load callback that holds this item and the holder.
            viewHolder.bindIcon(this.icon, new LabelIconLoad(this, holder, null, 1));
            return;
        }
        // Any other holder type fails the precondition check.
        Preconditions.check("Failed requirement.");
    }
}
