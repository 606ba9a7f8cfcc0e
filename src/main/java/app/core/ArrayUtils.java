package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin's array helpers (ArraysKt, SetsKt) for the Java files. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static Set toSet(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static Set setOf(Object[] elements) {
        return toSet(elements);
    }

    public static Set fromArray(Object[] elements) {
        return toSet(elements);
    }

    public static List toList(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** Copies all of source into destination (Kotlin's copyInto with its defaults; the int is the mask). */
    public static float[] multiplyMatrix(float[] source, float[] destination, int mask) {
        System.arraycopy(source, 0, destination, 0, source.length);
        return destination;
    }
}
