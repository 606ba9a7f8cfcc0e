package app.core;

import kotlin.math.MathKt;

/** Rounding to the nearest whole number (Kotlin's roundToInt). */
public final class MathUtil {
    private MathUtil() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
