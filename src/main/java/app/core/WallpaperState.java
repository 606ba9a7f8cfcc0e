package app.core;

/** The current wallpaper: where it comes from (a FileSource when the user picked a file) and its cache. */
public final class WallpaperState {
    public final Object source;
    public final WallpaperCache cache;

    public WallpaperState(Object source, WallpaperCache cache) {
        this.source = source;
        this.cache = cache;
    }
}
