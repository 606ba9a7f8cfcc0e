package app.core;

/**
 * Keeps a colour legible on a background: moves the colour's Lab lightness, darker (direction 1) or
 * lighter (direction 2), only as far as it takes to reach the contrast ratio asked for.
 */
public final class ColorContrast {
    private ColorContrast() {
    }

    /**
     * The colour itself when it already stands out from background by minRatio; otherwise the nearest
     * colour of the same hue in the given direction that does (black or white at the end). When
     * tryOtherDirection is set and even the end of that direction falls short, the other direction is
     * taken instead if it reaches the ratio. A translucent background counts as opaque.
     */
    public static int ensureContrast(int color, int background, int direction, boolean tryOtherDirection, double minRatio) {
        int opaqueBackground = ColorMath.withAlpha(background, 255);
        if (ColorMath.contrast(color, opaqueBackground) >= minRatio) return color;
        boolean darker = direction != 2;
        int adjusted = adjust(color, opaqueBackground, darker, minRatio);
        if (tryOtherDirection && ColorMath.contrast(adjusted, opaqueBackground) < minRatio) {
            int other = adjust(color, opaqueBackground, !darker, minRatio);
            if (ColorMath.contrast(other, opaqueBackground) >= minRatio) return other;
        }
        return adjusted;
    }

    /** Binary search over the lightness between the colour's own and the end (0 or 100) of the direction. */
    private static int adjust(int color, int background, boolean darker, double minRatio) {
        double[] lab = new double[3];
        ColorMath.toLab(ColorMath.withAlpha(color, 255), lab);
        int alpha = color >>> 24;
        double near = lab[0];
        double far = darker ? 0.0 : 100.0;
        int best = ColorMath.withAlpha(ColorMath.fromLab(far, lab[1], lab[2]), alpha);
        if (ColorMath.contrast(best, background) < minRatio) return best;
        for (int step = 0; step < 12; step++) {
            double mid = (near + far) / 2.0;
            int candidate = ColorMath.withAlpha(ColorMath.fromLab(mid, lab[1], lab[2]), alpha);
            if (ColorMath.contrast(candidate, background) >= minRatio) {
                best = candidate;
                far = mid;
            } else {
                near = mid;
            }
        }
        return best;
    }
}
