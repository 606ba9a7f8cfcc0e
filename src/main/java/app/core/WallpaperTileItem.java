/*
 * A tile for one wallpaper, keyed by the wallpaper's id. Two tiles count as the same item when
 * their WallpaperInfo objects are equal, and each tile uses the wallpaper tile layout.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

public class WallpaperTileItem extends TileBase {
    public final WallpaperInfo wallpaper;

    public WallpaperTileItem(WallpaperInfo wallpaper,
                             TileCallbacks callback) {
        super(wallpaper.id, callback);
        this.wallpaper = wallpaper;
    }

    @Override
    public boolean isItemSame(TileEntry other) {
        return other instanceof WallpaperTileItem
                && wallpaper.equals(((WallpaperTileItem) other).wallpaper);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wallpaper_collection_wallpaper_tile;
    }

    @Override
    public boolean isSameItem(Object other) {
        // An argument that is not a TileEntry throws ClassCastException; null passes the cast and
        // yields false.
        return isItemSame((TileEntry) other);
    }
}
