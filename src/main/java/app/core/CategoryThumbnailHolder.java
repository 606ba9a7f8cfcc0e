package app.core;

import android.view.View;

/**
 * A collapsed wallpaper category's thumbnail row (layout wallpaper_collection_category_thumbnail); a click expands the category.
 */
public final class CategoryThumbnailHolder extends ThemeItemHolder {
    /** The adapter whose rows it shows (WallpaperCollectionAdapter). */
    public final AbstractRecyclerAdapter adapter;

    public CategoryThumbnailHolder(AbstractRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
