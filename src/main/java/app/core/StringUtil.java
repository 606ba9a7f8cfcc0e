package app.core;

/**
 * String and hash helpers. Not here yet: the dialog text members (formatText, formatTextWithArgs,
 * which need DialogBuilder), the JWT checks and the preference delegates.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The hash of a long, as Long.hashCode. */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** A builder holding prefix, value and suffix, for callers to append the range. */
    public static StringBuilder describeRange(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
