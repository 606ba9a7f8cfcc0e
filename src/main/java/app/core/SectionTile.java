/*
 * Builds the wallpaper list's row for a collapsed category from one wallpaper and its sort key.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A collapsed category of the wallpaper list: one thumbnail, its first wallpaper's. */
public final class SectionTile extends SortableItem {

    public final WallpaperInfo wallpaper;

    public SectionTile(WallpaperInfo wallpaper, SortKey sortKey) {
        super(sortKey.group, sortKey.position);
        this.wallpaper = wallpaper;
        this.sortIndex = sortKey;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallpaper_collection_category_thumbnail;
    }

    @Override
    public boolean isSameItem(Object other) {
        // Tiles match by their wallpapers' category alone, so two tiles of one category are the
        // same row even when their wallpapers differ.
        return other instanceof SectionTile && wallpaper.category.equals(((SectionTile) other).wallpaper.category);
    }
}
