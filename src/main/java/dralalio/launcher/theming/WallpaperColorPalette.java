package dralalio.launcher.theming;

import android.app.WallpaperColors;

import java.util.Objects;

/**
 * The colours the system reads from the wallpaper: the main colour (bias), an optional secondary
 * and tertiary colour, and the colour hints (such as "supports dark text").
 */
public final class WallpaperColorPalette {
    public final int bias;
    public final Integer secondary;
    public final Integer tertiary;
    public final int colorHints;

    public WallpaperColorPalette(int bias, Integer secondary, Integer tertiary, int colorHints) {
        this.bias = bias;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.colorHints = colorHints;
    }

    /** The main colour (bias). */
    public int getPrimary() {
        return bias;
    }

    /**
     * Whether the theme is dark over these colours: background mode 1 is light and 2 dark; any
     * other mode follows the wallpaper, dark unless it supports dark text.
     */
    public boolean isDark(Object mode) {
        if (Integer.valueOf(1).equals(mode)) {
            return false;
        }
        if (Integer.valueOf(2).equals(mode)) {
            return true;
        }
        return (colorHints & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WallpaperColorPalette)) {
            return false;
        }
        WallpaperColorPalette p = (WallpaperColorPalette) other;
        return bias == p.bias && colorHints == p.colorHints && Objects.equals(secondary, p.secondary)
                && Objects.equals(tertiary, p.tertiary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bias, secondary, tertiary, colorHints);
    }
}
