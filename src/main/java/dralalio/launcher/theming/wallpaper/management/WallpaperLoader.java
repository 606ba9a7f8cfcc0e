package dralalio.launcher.theming.wallpaper.management;

import app.core.WallpaperFileStore;

/**
 * The wallpaper loader that the container binds (SetupActions, ServiceFactory3 14) over the store of the wallpaper
 * files, and hands to the wallpaper repository; no caller in the build reaches a member of it.
 */
public final class WallpaperLoader {
    public final WallpaperFileStore files;

    public WallpaperLoader(WallpaperFileStore files) {
        this.files = files;
    }
}
