package app.core;

/** The state of the theme editor's wallpaper: WALLPAPER_UNAVAILABLE when none can be shown. */
public enum WallpaperStatus {
    WALLPAPER_UNAVAILABLE
}
