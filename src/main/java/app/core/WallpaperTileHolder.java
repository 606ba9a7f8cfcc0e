package app.core;

import android.view.View;

/**
 * A wallpaper's tile in the collection (layout wallpaper_collection_wallpaper_tile); a click opens the theme editor on it from the tile's view (ViewActionDispatcher 25).
 */
public final class WallpaperTileHolder extends ThemeItemHolder {
    /** The adapter whose rows it shows (WallpaperCollectionAdapter). */
    public final AbstractRecyclerAdapter adapter;

    public WallpaperTileHolder(AbstractRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
