package dralalio.launcher.theming;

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
