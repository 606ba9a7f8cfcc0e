/*
 * Gives the Java files Kotlin-style size hints, list building, in-place sorting, set building and
 * string joining. Many names are aliases that return the same result as another method here. Most
 * work is done inline, and the rest passes to CollectionsHelper or HashUtil.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers (CollectionsKt) for the Java files. */
public class CollectionUtils {

    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    protected CollectionUtils() {
    }

    /** The size of a collection, else the default: the capacity hint for a list mapped from it. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        // An ArrayList of 3 gives 3, while a plain Iterable gives defaultSize; the iterable is
        // never walked.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /**
     * This alias and the five below it all return sizeOrDefault's answer unchanged.
     */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int sizeHint(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int withCapacity(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int mapAll(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    public static int collectTo(Iterable items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    /** A new list: the items, then the other elements. */
    public static List plus(Collection items, Iterable other) {
        // The copy constructor takes the items first, so the other elements follow them in
        // iteration order.
        ArrayList result = new ArrayList(items);
        for (Object element : other) {
            result.add(element);
        }
        return result;
    }

    /** A new list: the items, then the element (Kotlin's plus of one element). */
    public static List plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items);
        result.add(element);
        return result;
    }

    /**
     * Adds one element at a time even when elements is a Collection, and reports whether any add
     * changed the target; adding [a, b] to the set {a} returns true because of b.
     */
    public static boolean addAll(Collection target, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }

    /**
     * Arrays.asList wraps the array without copying it, and the target's addAll does the adding.
     */
    public static boolean addAll(Collection target, Object[] elements) {
        return target.addAll(Arrays.asList(elements));
    }

    public static void sort(List items) {
        // Lists of 0 or 1 elements skip the sort call, since they have nothing to order.
        if (items.size() > 1) {
            Collections.sort(items);
        }
    }

    public static void sortWith(List items, Comparator comparator) {
        if (items.size() > 1) {
            Collections.sort(items, comparator);
        }
    }

    public static Object single(List items) {
        return CollectionsHelper.single(items);
    }

    /**
     * Repeats collapse to their first place: [b, a, b] gives {b, a}.
     */
    public static Set setOfValues(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static int combineStrings(int accumulated, String value, int multiplier) {
        return HashUtil.combine(accumulated, value, multiplier);
    }

    /**
     * Null prefix and postfix become "" in CollectionsHelper, so [1, 2] joined with "-" gives
     * "1-2".
     */
    public static String joinToString(Iterable items, CharSequence separator, Function1 transform, int mask) {
        return CollectionsHelper.joinToString(items, separator, null, null, transform, mask);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsHelper.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
