package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperTheme;

/**
 * The labels of the text colour modes that the font chooser's colour-mode row shows (0 automatic, 1 light
 * text, 2 dark text, as ThemeSettings3's text colour labels), and the current wallpaper's theme that the
 * automatic mode follows.
 */
public final class ColorModeLabels {
    public final Context context;
    /** The current wallpaper's theme: dark text when the wallpaper's colours support it. */
    public final WallpaperTheme themeProvider;

    public ColorModeLabels(Context context) {
        this.context = context;
        WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        this.themeProvider = new WallpaperTheme(colors != null
                && (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0);
    }

    public CharSequence getLabel(int colorMode) {
        switch (colorMode) {
            case 0:
                return context.getText(R.string.text_color_automatic);
            case 1:
                return context.getText(R.string.text_color_light);
            case 2:
                return context.getText(R.string.text_color_dark);
            default:
                return null;
        }
    }
}
