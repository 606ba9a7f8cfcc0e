package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collection helpers of the app's code. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A set of the values, in the order given (Kotlin's setOf). */
    public static <T> Set<T> setOfValues(T[] values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }
}
