package app.core;

/**
 * A solid text colour, kept packed as a long.
 */
public final class SolidColorSpec {
    public final long color;

    public SolidColorSpec(long color) {
        this.color = color;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
