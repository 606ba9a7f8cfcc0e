package app.core;

/** A type under which the container's wallpaper module (ValueConverter 18) files one of its bindings; callers read no member. */
public interface WallpaperProvider {
    /** The wallpaper a predefined theme sets, as the themes list previews it (ThemeItemsLoader). */
    static Wallpaper forTheme(dralalio.launcher.themes.ThemeDefinition theme) {
        return new ThemeWallpaper(theme, false);
    }
}
