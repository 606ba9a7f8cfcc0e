/*
 * List item for a sheet tile that holds a title, icon, tile type and priority, drawn with a tile
 * layout that has no selection indicator.
 */
package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class SheetTileItem extends PriorityItem {
    public final CharSequence title;
    public final Drawable icon;
    public final ActionFunction tileType;

    @Override
    public final boolean areItemsTheSame(Object other) {
        return true;
    }

    public SheetTileItem(CharSequence title2, Drawable icon2, ActionFunction tileType2, int priority) {
        super(priority);
        this.title = title2;
        this.icon = icon2;
        this.tileType = tileType2;
    }

    @Override
    public final boolean contentsAreTheSame(Object other) {
        return (other instanceof SheetTileItem) && EqualityUtils.areEqual(((SheetTileItem) other).title, this.title);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }
}
