package app.core;

/**
 * The wallpaper settings that the container binds as a singleton (ModuleRegistry, HelperDefinitions 8)
 * and hands to the wallpaper repository; no caller reaches a member of it.
 */
public final class WallpaperSettings {
}
