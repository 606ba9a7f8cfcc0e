package app.core;

import android.view.View;

/**
 * A card row of the wallpaper collection: the button card (layout wallpaper_collection_button_card,
 * built with its adapter) or the text card (layout wallpaper_collection_text_card, built with its
 * view alone). A click goes to its item's listener.
 */
public final class CardHolder extends ThemeItemHolder {
    /** The adapter whose rows it shows; null for the text card. */
    public final AbstractRecyclerAdapter adapter;

    public CardHolder(AbstractRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public CardHolder(View itemView) {
        this(null, itemView);
    }
}
