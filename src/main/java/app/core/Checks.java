package app.core;

import android.content.Context;

/** Check helpers: failing checks throw IllegalStateException or IllegalArgumentException. */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        Assertions.checkRange(start, end, size);
    }

    public static boolean areEqual(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    /** Throws for a value that no branch of the caller handles. */
    public static void unexpectedValue(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    /** The titles of the given string resources joined as a settings path, e.g. "Settings > Advanced". */
    public static String buildSettingsPath(Context context, int... titleIds) {
        StringBuilder path = new StringBuilder();
        for (int titleId : titleIds) {
            if (path.length() > 0) {
                path.append(" > ");
            }
            path.append(context.getString(titleId));
        }
        return path.toString();
    }
}
