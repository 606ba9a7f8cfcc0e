package app.core;

/** The app's default theme, as a theme request names it (WallpaperDialogStep 1). */
public final class ThemeDefaults {
    public static final ThemeDefaults DEFAULT = new ThemeDefaults();

    private ThemeDefaults() {
    }
}
