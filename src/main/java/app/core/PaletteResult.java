package app.core;

import dralalio.launcher.theming.ColorPalette;

/** A theme's colours as ClickActionLambda 17 combines them: the palette's colours, the palette and the icon palette. */
public final class PaletteResult {
    public final int[] colors;
    public final ColorPalette palette;
    public final IconPalette iconPalette;

    public PaletteResult(int[] colors, ColorPalette palette, IconPalette iconPalette) {
        this.colors = colors;
        this.palette = palette;
        this.iconPalette = iconPalette;
    }
}
