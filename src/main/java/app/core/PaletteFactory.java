/*
 * Builds a three-colour palette from one HSV colour, keeping its hue while raising the brightness
 * and muting the saturation.
 */
package app.core;

public final class PaletteFactory {
    public static ColorPair createPalette(HsvColor color) {
        double d = color.value;
        double d2 = color.hue;
        double d3 = color.saturation;
        // Grayscale input gets no saturation. Otherwise, for example, 0.5 becomes 0.475 and is
        // clamped to 0.17.
        double saturation = color.isGrayscale() ? 0.0d : DurationMath.clamp(d3 * 0.95d, 0.09d, 0.17d);
        double light = d;
        if (light < 0.65d) {
            light = 0.65d;
        }
        int base = new HsvColor(light, saturation, d2).toArgb();
        // Moves the value 90% of the way toward 1, so 0.5 becomes 0.95.
        double d4 = (d * 0.09999999999999998d) + 0.9d;
        if (d4 > 1.0d) {
            d4 = 1.0d;
        }
        return new ColorPair(new HsvColor(0.2d, 0.06d, d2).toArgb(), new HsvColor(d4, d3 * 0.09999999999999998d, color.hue).toArgb(), base);
    }
}
