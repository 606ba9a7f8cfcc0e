/*
 * Static helpers that each throw at once and never return normally: illegalState, fail and
 * failWithMessage throw IllegalStateException, and every other method throws
 * IllegalArgumentException, each with the given message.
 */
package app.core;

/** Exception helpers: each throws with the given message. */
public final class Failures {

    /**
     * The private constructor means no instance is ever made.
     */
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void missing(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended right after the message with no separator, so ("bad size: ", 7) gives
     * "bad size: 7".
     */
    public static void illegalArgument(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
