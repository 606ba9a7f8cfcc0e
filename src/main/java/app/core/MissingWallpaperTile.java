package app.core;

import dralalio.launcher.R;

/**
 * A wallpaper of the collection that is missing (its row shows a hint and a help icon on the section's colour): the
 * section it sorts into and its place there, which picks the colour.
 */
public final class MissingWallpaperTile implements Prioritized {
    public final SortInfo sortInfo;
    public final SortKey sortKey;

    public MissingWallpaperTile(SortInfo sortInfo, SortKey sortKey) {
        this.sortInfo = sortInfo;
        this.sortKey = sortKey;
    }

    @Override
    public int compareTo(Object other) {
        return sortKey.compareTo(((MissingWallpaperTile) other).sortKey);
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof MissingWallpaperTile && java.util.Objects.equals(sortKey, ((MissingWallpaperTile) other).sortKey);
    }

    @Override
    public boolean sameContentAs(Object other) {
        return isSameItem(other);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallpaper_collection_text_card;
    }
}
