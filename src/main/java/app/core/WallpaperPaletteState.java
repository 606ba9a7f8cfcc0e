package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

/** The colour palette of the wallpaper that the theme editor loaded (its view model's wallpaperPalette). */
public final class WallpaperPaletteState {
    public final WallpaperColorPalette palette;

    public WallpaperPaletteState(WallpaperColorPalette palette) {
        this.palette = palette;
    }
}
