/*
 * Static helpers that hand equality to EqualityUtils.areEqual and comparisons to the JDK compare
 * methods, so all three equality names give the same result.
 */
package app.core;

/** Null-safe equality and comparisons; also the paywall button's default shape (DefaultStyle). */
public final class Equality {
    /**
     * RoundedCornerShape(50) takes a percent, so each corner is half the shorter side, which gives
     * a pill shape.
     */
    public static final androidx.compose.ui.graphics.Shape DefaultStyle =
            androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50);

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    public static boolean equalEvents(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareLong(long first, long second) {
        return Long.compare(first, second);
    }
}
