package core;

import app.core.MathUtils;

/** Rounding to the nearest int, halves up (NaN is refused). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int round(float value) {
        return MathUtils.roundToInt(value);
    }
}
