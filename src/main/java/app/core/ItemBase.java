package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * A home row that shows a button item (ButtonFactory.createButton) in a home tile: the message card
 * (FavoriteItem, view type 42) is its one subclass. The row shows the button's label as the tile's text
 * (content_text_view) and the button's icon (its iconLoader run on the tile's context) in the tile's icon
 * view; the subclass binds the rest.
 */
public abstract class ItemBase extends ViewItem {
    public final LauncherButtonItem button;
    /** What dismissing the row runs (handed a DismissRequest), or null when nothing is set. */
    public Function1 dismissHandler;

    /** The form compiled callers use: mask bit 8 leaves dismissHandler at its default, null. */
    public ItemBase(int type, LauncherButtonItem button, long key, Function1 dismissHandler, int mask) {
        super(type, key);
        this.button = button;
        this.dismissHandler = (mask & 8) != 0 ? null : dismissHandler;
    }

    @Override
    public void bind(CoroutineScopeHolder holder) {
        super.bind(holder);
        bindViewHolder(holder);
    }

    public void bindViewHolder(CoroutineScopeHolder holder) {
        View view = holder.itemView;
        TextView textView = view.findViewById(R.id.content_text_view);
        if (textView != null) {
            textView.setText(button.label);
        }
        if (holder instanceof HomeTileHolder && ((HomeTileHolder) holder).iconView != null) {
            // The buttons' icon loaders answer at once (a drawable, or null for none).
            Object icon = button.iconLoader.invoke(view.getContext(), CompletedContinuation.NO_OP);
            ((HomeTileHolder) holder).iconView.setImageDrawable(icon instanceof Drawable ? (Drawable) icon : null);
        }
    }
}
