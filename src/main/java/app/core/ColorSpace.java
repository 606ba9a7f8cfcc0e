package app.core;

import androidx.core.graphics.ColorUtils;

/** Conversions between ARGB colours and hue, saturation and lightness (HSL, as androidx's ColorUtils). */
public final class ColorSpace {
    private ColorSpace() {
    }

    /** Writes the colour's hue (0..360), saturation and lightness (0..1) into hsl. */
    public static void fromRgb(int color, float[] hsl) {
        ColorUtils.colorToHSL(color, hsl);
    }

    /** The opaque colour of the given hue, saturation and lightness. */
    public static int toRgb(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }
}
