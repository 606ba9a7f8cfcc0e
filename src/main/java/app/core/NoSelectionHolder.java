package app.core;

import android.view.View;

/**
 * The wallpaper collection's "no selection" tile row (layout dialog_sheet_tile_no_selection_indicator); a click goes to its item's tap listener.
 */
public final class NoSelectionHolder extends ThemeItemHolder {
    /** The adapter whose rows it shows (WallpaperCollectionAdapter). */
    public final AbstractRecyclerAdapter adapter;

    public NoSelectionHolder(AbstractRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
