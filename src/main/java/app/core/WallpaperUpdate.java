package app.core;

/** A change of the wallpaper in use, as the wallpaper analytics collect it: where the new one came from. */
public final class WallpaperUpdate {
    public final WallpaperOrigin source;

    public WallpaperUpdate(WallpaperOrigin source) {
        this.source = source;
    }
}
