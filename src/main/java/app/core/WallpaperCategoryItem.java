package app.core;

/** A row of the wallpaper grid: a category row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperCategoryItem {
}
