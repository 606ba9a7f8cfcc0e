package app.core;

/**
 * Where the wallpaper in use came from, as the wallpaper analytics tell it apart (LauncherTaskContinuation
 * 24): an external one, the user's own, a theme's (ThemeWallpaper) or one of the app's collection.
 * LauncherTaskContinuation names it WallpaperSource; that name is the theme editor's sealed argument.
 */
public interface WallpaperOrigin {
}
