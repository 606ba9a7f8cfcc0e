package app.core;

/** A row of the wallpaper grid: a full-width grid row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperGridItem {
}
