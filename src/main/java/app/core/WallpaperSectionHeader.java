package app.core;

import dralalio.launcher.R;

/** The header of an expanded category of the wallpaper list, which collapses it again when tapped. */
public final class WallpaperSectionHeader extends SortableItem {

    public final String key;

    public WallpaperSectionHeader(String key, SortKey sortKey) {
        super(sortKey.group, sortKey.position);
        this.key = key;
        this.sortIndex = sortKey;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallpaper_collection_category_header;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof WallpaperSectionHeader && key.equals(((WallpaperSectionHeader) other).key);
    }
}
