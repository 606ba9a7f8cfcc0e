package app.core;

/** Rounding to the nearest int, halves up (NaN is refused). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        return MathUtils.roundToInt(value);
    }
}
