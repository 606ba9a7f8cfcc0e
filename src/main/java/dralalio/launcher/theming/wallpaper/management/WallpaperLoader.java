package dralalio.launcher.theming.wallpaper.management;

/**
 * The wallpaper loader that the container binds (SetupActions, ServiceFactory3 14) and hands to the
 * wallpaper repository; no caller in the build reaches a member of it.
 */
public final class WallpaperLoader {
}
