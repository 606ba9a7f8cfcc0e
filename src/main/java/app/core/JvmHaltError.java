package app.core;

/**
 * Thrown where the code meets a value it cannot go on with (an unknown key, view type or action,
 * an empty collection). The static helpers build the message and throw.
 */
public class JvmHaltError extends Error {
    public JvmHaltError(String message) {
        super(message);
    }

    public static void fail(Object value) {
        throw new JvmHaltError(String.valueOf(value));
    }

    public static void fail(String message) {
        throw new JvmHaltError(message);
    }

    public static void halt(Object value) {
        throw new JvmHaltError(String.valueOf(value));
    }

    public static void halt(String message) {
        throw new JvmHaltError(message);
    }

    public static void error(String message) {
        throw new JvmHaltError(message);
    }

    public static void raise(String message) {
        throw new JvmHaltError(message);
    }

    public static void report(Object value) {
        throw new JvmHaltError(String.valueOf(value));
    }

    public static void report(String message) {
        throw new JvmHaltError(message);
    }

    public static void reportUnknown(Object value) {
        throw new JvmHaltError("Unknown value: " + value);
    }

    public static void unexpectedValue(Object value) {
        throw new JvmHaltError("Unexpected value: " + value);
    }

    public static void unexpectedAction(String action) {
        throw new JvmHaltError("Unexpected action: " + action);
    }

    public static void reportUnknownViewType(int viewType) {
        throw new JvmHaltError("Unknown view type: " + viewType);
    }
}
