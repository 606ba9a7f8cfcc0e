package dralalio.launcher.theming.wallpaper.management;

/**
 * The wallpaper picker that the container makes (ServiceFactory3 13) and hands to the wallpaper
 * repository and the theme previews; no caller reaches a member of it.
 */
public final class WallpaperPicker {
}
