package app.core;

import kotlin.math.MathKt;

/** The densities that a bitmap decode scales by, rounded to whole numbers (Kotlin's roundToInt). */
public final class DensityMath {
    private DensityMath() {
    }

    public static int toDensity(double density) {
        return MathKt.roundToInt(density);
    }
}
