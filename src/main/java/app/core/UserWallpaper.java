package app.core;

/** A wallpaper that the user picked from their own images. */
public final class UserWallpaper implements WallpaperOrigin {
}
