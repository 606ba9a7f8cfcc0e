package app.core;

/** Kotlin's equality helper: two nulls are equal, otherwise the first one's equals decides. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
