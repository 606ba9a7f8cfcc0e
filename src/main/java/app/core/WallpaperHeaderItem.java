package app.core;

/** A row of the wallpaper grid: the header row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperHeaderItem {
}
