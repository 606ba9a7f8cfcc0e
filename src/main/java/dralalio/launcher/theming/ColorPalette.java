package dralalio.launcher.theming;

import androidx.core.graphics.ColorUtils;

import app.core.ThemeMode;

import dralalio.launcher.R;

import java.util.Objects;

/**
 * The colours a theme is drawn with, worked out from one base colour: the primary and accent
 * colours, the colour drawn on the accent, the tint and the background, and the theme style that
 * goes with a light or a dark palette.
 */
public final class ColorPalette {
    public static final Factory Companion = new Factory();

    public final int baseColor;
    public final int wallpaperBaseColor;
    public final boolean dark;
    public final int primaryColor;
    public final int accentColor;
    public final int accent;
    public final int onAccent;
    public final int tint;
    public final int background;
    public final int themeRes;
    /** The ordinal of the palette's {@link ThemeMode}. */
    public final int mode;
    /** The palette's colours in one array: primary, accent, on accent, tint and background. */
    public final int[] colors;

    public ColorPalette(int baseColor, int wallpaperBaseColor, boolean dark) {
        this.baseColor = baseColor;
        this.wallpaperBaseColor = wallpaperBaseColor;
        this.dark = dark;
        int opaque = ColorUtils.setAlphaComponent(baseColor, 255);
        // A dark palette lightens the base colour for its foreground and darkens it for the
        // background; a light palette does the reverse.
        int foreground = dark ? 0xFFFFFFFF : 0xFF000000;
        int ground = dark ? 0xFF000000 : 0xFFFFFFFF;
        this.primaryColor = ColorUtils.blendARGB(opaque, foreground, 0.2f);
        this.accentColor = opaque;
        this.accent = opaque;
        this.onAccent = ColorUtils.calculateLuminance(opaque) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
        this.tint = ColorUtils.blendARGB(opaque, foreground, 0.6f);
        this.background = ColorUtils.blendARGB(opaque, ground, 0.85f);
        this.themeRes = dark ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
        this.mode = (dark ? ThemeMode.DARK : ThemeMode.LIGHT).ordinal();
        this.colors = new int[]{primaryColor, accentColor, onAccent, tint, background};
    }

    public int getPrimary() {
        return primaryColor;
    }

    /** The colour drawn on the primary colour: black on a light one, white on a dark one. */
    public int getOnPrimary() {
        return ColorUtils.calculateLuminance(primaryColor) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorPalette)) {
            return false;
        }
        ColorPalette p = (ColorPalette) other;
        return baseColor == p.baseColor && wallpaperBaseColor == p.wallpaperBaseColor && dark == p.dark;
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseColor, wallpaperBaseColor, dark);
    }

    public static final class Factory {
        public ColorPalette create(int baseColor, int wallpaperBaseColor, boolean dark) {
            return new ColorPalette(baseColor, wallpaperBaseColor, dark);
        }
    }
}
