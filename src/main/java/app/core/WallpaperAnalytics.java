package app.core;

/**
 * Tells analytics what kind of wallpaper is in use (LauncherTaskContinuation 24): the kind last
 * reported (a stored property), the analytics settings that say whether tracking is on, and the
 * tracker that gets the "WallpaperType" user property.
 */
public class WallpaperAnalytics {
    public final StoredProperty lastWallpaperType;
    public final Object settings;
    public final Object tracker;

    public WallpaperAnalytics(StoredProperty lastWallpaperType, Object settings, Object tracker) {
        this.lastWallpaperType = lastWallpaperType;
        this.settings = settings;
        this.tracker = tracker;
    }
}
