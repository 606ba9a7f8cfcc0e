package app.core;

import java.util.Objects;

/** Equality of two possibly null values (Kotlin's areEqual), as the value classes compare their fields. */
public final class AnimatorCache {
    private AnimatorCache() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
