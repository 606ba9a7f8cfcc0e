package app.core;

/**
 * Argument checks that end in an exception.
 */
public final class Utils {
    private Utils() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
