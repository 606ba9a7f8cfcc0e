package app.core;

/** Null-safe equality under the name that the font and network checks call (EqualityUtils). */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }
}
