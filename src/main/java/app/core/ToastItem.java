/*
 * Shows a labelled icon tile for a ValueHolder8 item: binding fills an IconLabelHolder's text and
 * starts icon loading, a click hands the item to the click handler, and a long press shows the
 * label as a short toast.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

public final class ToastItem extends BaseItem {
    public final MediaStore2 action;
    public final Drawable background;
    public final IconBadging badging;
    public final ItemClickHandler clickHandler;
    public final Context context;
    public Drawable icon;
    public final ValueHolder8 item;
    public final CharSequence label;
    public final KeyedValue payload;
    public final int position;

    public ToastItem(Context context, ValueHolder8 item, IconBadging badging, MediaStore2 action, Drawable background, int position, ItemClickHandler clickHandler, KeyedValue payload) {
        super(52);
        this.context = context;
        this.item = item;
        this.badging = badging;
        this.action = action;
        this.background = background;
        this.position = position;
        this.clickHandler = clickHandler;
        this.payload = payload;
        // The label is read from the item once here, so bind and the toast use this copy rather
        // than the item's current label.
        this.label = item.label;
    }

    @Override
    public final void onEvent(ItemBinder view, CoroutineScopeHolder holder, View value) {
        // The click handler receives the wrapped item, not the view or the holder.
        this.clickHandler.onClick(this.item);
    }

    @Override
    public final void bind(CoroutineScopeHolder holder) {
        // Only an IconLabelHolder can show this item; any other holder fails the requirement.
        if (holder instanceof IconLabelHolder) {
            IconLabelHolder tileHolder = (IconLabelHolder) holder;
            tileHolder.textView.setText(this.label);
            // The icon field starts unset and may be assigned later, so bind passes whatever icon
            // is present at that moment to the loader.
            tileHolder.loadIcon(this.icon, new IconLoadCallback(this, holder, null, 4));
            return;
        }
        // Reached only when the holder is not an IconLabelHolder, so binding stops here instead of
        // writing to an unknown view.
        Preconditions.require("Failed requirement.");
    }

    @Override
    public final boolean onLongClick(EventDispatcher2 view, CoroutineScopeHolder holder, View value) {
        Context context = this.context;
        CharSequence label = this.label;
        // Returning true after the toast tells the caller this long press was handled.
        Toast.makeText(context, label, Toast.LENGTH_SHORT).show();
        return true;
    }
}
