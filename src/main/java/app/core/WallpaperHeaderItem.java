package app.core;

/** A row of the wallpaper grid: the header row (WallpaperSpanSizeLookup gives it one column). */
public interface WallpaperHeaderItem {
}
