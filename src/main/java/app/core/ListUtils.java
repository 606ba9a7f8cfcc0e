package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Kotlin's list and array helpers (CollectionsKt, ArraysKt) for the Java files. */
public final class ListUtils {

    private ListUtils() {
    }

    /** A read-only list of the elements. */
    public static List listOf(Object... elements) {
        return elements.length == 0 ? EmptyList.INSTANCE : Collections.unmodifiableList(Arrays.asList(elements));
    }

    public static List of(Object... elements) {
        return listOf(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static Set toSet(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    /** A read-only copy of the list. */
    public static List toImmutable(List items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    public static Object first(List items) {
        return CollectionsHelper.first(items);
    }

    public static Object last(List items) {
        return CollectionsHelper.last(items);
    }

    public static Object lastEntry(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** Copies source[startIndex, endIndex) into destination at destinationOffset (Kotlin's copyInto). */
    public static long[] moveRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** The strings joined by the separator (", " when null); the trailing int is the Kotlin default-argument mask. */
    public static String join(String[] parts, String separator, Function1 transform, int mask) {
        return CollectionsHelper.joinToString(Arrays.asList(parts), separator, null, null, transform, mask);
    }

    /** The bytes joined by the separator, each turned into text by the transform (such as two hex digits). */
    public static String formatDigest(byte[] bytes, String separator, Function1 transform, int mask) {
        List boxed = new ArrayList(bytes.length);
        for (byte b : bytes) {
            boxed.add(b);
        }
        return CollectionsHelper.joinToString(boxed, separator, null, null, transform, mask);
    }
}
