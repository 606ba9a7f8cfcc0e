package app.core;

/** A wallpaper from the app's wallpaper collection. */
public final class CollectionWallpaper implements WallpaperOrigin {
}
