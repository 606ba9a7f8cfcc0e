package app.core;

/** A wallpaper found in the cache. */
public final class WallpaperResult {
    public final CachedWallpaper wallpaper;

    public WallpaperResult(CachedWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
}
