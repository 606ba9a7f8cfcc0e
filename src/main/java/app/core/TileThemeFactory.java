package app.core;

/** The glance tint of a theme in the themes list (ThemeItemsLoader): its tiles drawn in the theme's colour. */
public final class TileThemeFactory {
    private TileThemeFactory() {
    }

    public static TileTheme fromColor(HsvColor color) {
        return new TileTheme(new int[] {color.toArgb()});
    }
}
