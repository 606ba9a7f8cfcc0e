package app.core;

import android.view.View;

/**
 * An expanded wallpaper category's header row (layout wallpaper_collection_category_header); a click collapses the category.
 */
public final class CategoryHeaderHolder extends ThemeItemHolder {
    /** The adapter whose rows it shows (WallpaperCollectionAdapter). */
    public final AbstractRecyclerAdapter adapter;

    public CategoryHeaderHolder(AbstractRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
