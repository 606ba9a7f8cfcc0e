package app.core;

/** A row of the wallpaper grid: the empty-state row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperEmptyItem {
}
