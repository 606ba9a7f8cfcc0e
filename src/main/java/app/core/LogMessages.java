package app.core;

/** Message and SQL text builders, and closing a resource. */
public final class LogMessages {
    private LogMessages() {
    }

    public static String format(String message, int value) {
        return message + value;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** prefix, the expected checksum and middle, ready for the actual value. */
    public static StringBuilder checksumMismatch(long expected, String prefix, String middle) {
        return new StringBuilder(prefix).append(expected).append(middle);
    }

    public static String checksumVerified(String prefix, long checksum) {
        return prefix + checksum;
    }

    public static void logClose(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** The address of link as text (the privacy dialogs' "learn more" link). */
    public static String of(android.net.Uri link) {
        return link.toString();
    }
}
