package app.core;

import android.graphics.Color;

/** A colour as value, saturation (both 0..1) and hue (degrees), with an alpha (0..1). */
public final class HsvColor {
    public final double value;
    public final double saturation;
    public final double hue;
    public final double alpha;

    public HsvColor(double value, double saturation, double hue) {
        this(value, saturation, hue, 1.0d);
    }

    public HsvColor(double value, double saturation, double hue, double alpha) {
        this.value = value;
        this.saturation = saturation;
        this.hue = hue;
        this.alpha = alpha;
    }

    public static HsvColor fromArgb(int argb) {
        float[] hsv = new float[3];
        Color.colorToHSV(argb, hsv);
        return new HsvColor(hsv[2], hsv[1], hsv[0], Color.alpha(argb) / 255.0d);
    }

    /**
     * A copy with a new value, saturation or hue; defaults is the mask of the ones kept (bit 1 value,
     * bit 2 saturation, bit 4 hue).
     */
    public static HsvColor adjust(HsvColor color, double value, double saturation, double hue, int defaults) {
        return new HsvColor((defaults & 1) != 0 ? color.value : value,
                (defaults & 2) != 0 ? color.saturation : saturation,
                (defaults & 4) != 0 ? color.hue : hue, color.alpha);
    }

    public HsvColor withAlpha(double alpha) {
        return new HsvColor(value, saturation, hue, alpha);
    }

    /** No visible hue: (almost) no saturation. */
    public boolean isGrayscale() {
        return saturation < 0.02d;
    }

    /** A weak colour, drawn with its own saturation instead of a style's vivid one. */
    public boolean isMuted() {
        return saturation < 0.2d;
    }

    /** Light by relative luminance: dark text reads on it. */
    public boolean isLight() {
        return androidx.core.graphics.ColorUtils.calculateLuminance(toArgb()) > 0.5d;
    }

    public boolean isDark() {
        return !isLight();
    }

    public int toArgb() {
        return Color.HSVToColor((int) Math.round(alpha * 255.0d),
                new float[]{(float) hue, (float) saturation, (float) value});
    }

    public int toRgb() {
        return toArgb();
    }

    public int toColor() {
        return toArgb();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HsvColor)) {
            return false;
        }
        HsvColor o = (HsvColor) other;
        return value == o.value && saturation == o.saturation && hue == o.hue && alpha == o.alpha;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, saturation, hue, alpha);
    }

    @Override
    public String toString() {
        return "HsvColor(value=" + value + ", saturation=" + saturation + ", hue=" + hue + ", alpha=" + alpha + ")";
    }

    /** isGrayscale under the name that the marble icons use: a tint with no hue of its own. */
    public boolean isNeutral() {
        return isGrayscale();
    }

    /** A copy with value moved by delta (held between 0 and 1), saturation, hue and alpha kept. */
    public HsvColor shift(double delta) {
        return copy(Math.max(0.0d, Math.min(1.0d, value + delta)));
    }

    public int toColorInt() {
        return toArgb();
    }

    /** A copy with value replaced, saturation, hue and alpha kept. */
    public HsvColor copy(double value) {
        return new HsvColor(value, saturation, hue, alpha);
    }
}
