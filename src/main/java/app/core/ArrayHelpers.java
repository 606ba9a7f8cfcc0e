package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Lists and sets made from arrays (the list helpers' array forms). */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A read-only list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return ListUtils.listOf(elements);
    }

    /** A fixed-size list backed by the array. */
    public static List asList(Object[] elements) {
        return ListUtils.asList(elements);
    }

    /** A new mutable list of the elements. */
    public static ArrayList toList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A set of the elements in their first-seen order. */
    public static Set toSet(Object[] elements) {
        return ListUtils.toSet(elements);
    }
}
