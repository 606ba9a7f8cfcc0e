package app.core;

/** A row of the wallpaper grid: a preview row (WallpaperSpanSizeLookup gives it the whole row). */
public interface WallpaperPreviewItem {
}
