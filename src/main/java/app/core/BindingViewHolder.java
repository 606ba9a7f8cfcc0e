package app.core;

import android.view.View;

/** A list row that fills itself from the item it shows (SectionViewHolder's tile, header and wallpaper rows). */
public abstract class BindingViewHolder extends ThemeItemHolder {

    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Prioritized item);
}
