package app.core;

import android.view.View;

/** The holder of one hourly weather tile that a ViewHolderFactory makes for its list. */
public final class ThemeItemViewHolder extends ThemeItemHolder {
    public final ViewHolderFactory factory;

    public ThemeItemViewHolder(ViewHolderFactory factory, View itemView) {
        super(itemView);
        this.factory = factory;
    }
}
