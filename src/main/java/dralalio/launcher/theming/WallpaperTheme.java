package dralalio.launcher.theming;

/** The current wallpaper's theme: whether text on it is dark (DialogActionHandler's colour-mode label). */
public final class WallpaperTheme {
    public final boolean darkText;

    public WallpaperTheme(boolean darkText) {
        this.darkText = darkText;
    }
}
