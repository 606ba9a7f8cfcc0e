package app.core;

/** Throws IllegalArgumentException for an argument that breaks a requirement. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is the parts joined, e.g. "Key ", key, " has invalid type ", type. */
    public static void report(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }
}
