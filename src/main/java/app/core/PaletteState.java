package app.core;

import dralalio.launcher.theming.ColorPalette;

/**
 * The theme editor's palette as its view model's paletteState flow holds it: the colour palette
 * that the theme is built on (its base, wallpaper and button colours), the tiles' palette colours
 * (the home preview themes its tile with them; the at-a-glance styles screen gets them as the
 * combined palettes), the Material You fallback colours, and the colour picked in the grid.
 */
public final class PaletteState {
    public final ColorPalette palette;
    public final TileTheme tileTheme;
    /** The tiles' palette colours under the name that the styles screen's extra gives them. */
    public final TileTheme combinedPalettes;
    public final FallbackColors fallbackColors;
    public final int selectedColor;

    public PaletteState(ColorPalette palette, TileTheme tileTheme, FallbackColors fallbackColors, int selectedColor) {
        this.palette = palette;
        this.tileTheme = tileTheme;
        this.combinedPalettes = tileTheme;
        this.fallbackColors = fallbackColors;
        this.selectedColor = selectedColor;
    }

    /** The colours used where Material You gives none: the family they are taken from. */
    public static final class FallbackColors {
        public final int colorFamily;

        public FallbackColors(int colorFamily) {
            this.colorFamily = colorFamily;
        }
    }
}
