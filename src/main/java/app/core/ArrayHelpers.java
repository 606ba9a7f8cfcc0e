package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Lists and sets made from arrays. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** An unmodifiable list of the elements, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A fixed-size list backed by the array. */
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    /** A new mutable list of the elements. */
    public static <T> ArrayList<T> toList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A set of the elements in their first-seen order. */
    public static <T> Set<T> toSet(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
