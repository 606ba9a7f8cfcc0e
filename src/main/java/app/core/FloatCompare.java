package app.core;

/** Float comparison the way Kotlin's == compares floats that are boxed (by Float.compare). */
public final class FloatCompare {
    private FloatCompare() {
    }

    public static boolean equalsValue(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
