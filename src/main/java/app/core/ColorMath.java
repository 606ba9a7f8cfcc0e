package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic: alpha, compositing, contrast and the Lab and HSL forms (handed on to ColorUtils). */
public final class ColorMath {
    private ColorMath() {
    }

    /** The ARGB colour with alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** A packed colour (see PackedCoords) with alpha (0..1). */
    public static long withAlpha(long color, float alpha) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        if ((color & 0x3FL) == 0L) {
            long argbAlpha = Math.round(clamped * 255.0f);
            return (color & 0x00FFFFFFFFFFFFFFL) | (argbAlpha << 56);
        }
        long alpha10 = Math.round(clamped * 1023.0f);
        return (color & ~(0x3FFL << 6)) | (alpha10 << 6);
    }

    /** foreground drawn over background. */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** The contrast ratio of the two colours (1 to 21); background must be opaque. */
    public static double contrast(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }

    public static void toLab(int color, double[] outLab) {
        ColorUtils.colorToLAB(color, outLab);
    }

    public static int fromLab(double lightness, double a, double b) {
        return ColorUtils.LABToColor(lightness, a, b);
    }

    public static void toHsl(int color, float[] outHsl) {
        ColorUtils.colorToHSL(color, outHsl);
    }

    public static int fromHsl(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }
}
