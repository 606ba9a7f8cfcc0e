package app.core;

/** The wallpaper that the theme editor shows; a WallpaperSource is one kind of it. */
public interface WallpaperItem {
}
