package app.core;

import kotlin.ranges.IntRange;

/** Ranges and bounds of numbers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** from up to, but not including, to; empty when to is not above from. */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    public static long clamp(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
