package app.core;

/** The default icon theme, as a theme request names it (WallpaperDialogStep 1). */
public final class IconTheme {
    public static final IconTheme DEFAULT = new IconTheme();

    private IconTheme() {
    }
}
