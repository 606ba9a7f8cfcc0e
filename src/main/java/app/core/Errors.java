package app.core;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

/** Exception helpers: each failing form throws with the given message. */
public final class Errors {

    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws for a value that no branch handles; generic so that Kotlin may use it as a when branch. */
    public static <T> T unexpected(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    /** Logs a view type that the adapter does not know; the caller then returns no holder. */
    public static void reportViewType(int viewType) {
        Log.e("Errors", "Unknown view type: " + viewType);
    }
}
