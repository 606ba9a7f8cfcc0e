package app.core;

/** A wallpaper that another app set (not one the launcher applied). */
public final class ExternalWallpaper implements WallpaperOrigin {
}
