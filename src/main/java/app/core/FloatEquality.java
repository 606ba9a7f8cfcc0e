package app.core;

/** Float equality as Float.equals has it: NaN equals NaN, and 0.0 differs from -0.0. */
public final class FloatEquality {
    private FloatEquality() {
    }

    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
