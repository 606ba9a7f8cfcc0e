package app.core;

/** A row of the wallpaper grid: an action row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperActionItem {
}
