package app.core;

import kotlin.math.MathKt;

/** Rounding to the nearest int, halves up, as Kotlin's roundToInt does (NaN is refused). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
