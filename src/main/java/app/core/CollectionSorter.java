/*
 * Gives the Java files Kotlin-style copies, sorts and element reads over collections. Most methods
 * pass straight to CollectionsHelper, and several names share one body. Results are new lists or
 * sets built from the input, so later changes to the result leave the input's contents as they
 * were.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Kotlin's sorting and list helpers (CollectionsKt) for the Java files; each returns a new collection. */
public final class CollectionSorter {

    private CollectionSorter() {
    }

    /**
     * Both sorted and sortedCopy copy the items and sort them in natural order; elements that are
     * not Comparable make the sort throw ClassCastException.
     */
    public static List sorted(Iterable items) {
        return CollectionsHelper.sortedCopy(items);
    }

    public static List sortedCopy(Iterable items) {
        return CollectionsHelper.sortedCopy(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsHelper.sortedWith(items, comparator);
    }

    public static List sortedEntries(Iterable entries, Comparator comparator) {
        return CollectionsHelper.sortedWith(entries, comparator);
    }

    /**
     * Returns inside the first loop pass, so only an empty iterable reaches the throw.
     */
    public static Object first(Iterable items) {
        for (Object item : items) {
            return item;
        }
        throw new NoSuchElementException("Collection is empty.");
    }

    public static Object firstOrNull(List items) {
        return CollectionsHelper.firstOrNull(items);
    }

    public static Object single(List items) {
        return CollectionsHelper.single(items);
    }

    /**
     * A negative count throws; otherwise it copies min(count, size) elements, so take([a, b], 5)
     * gives [a, b].
     */
    public static List take(List items, int count) {
        return CollectionsHelper.takeFirst(items, count);
    }

    public static Set toSet(Iterable items) {
        return CollectionsHelper.toSet(items);
    }

    /**
     * Collections.list drains the enumeration into a list first, and the set keeps first-seen
     * order.
     */
    public static Set toSet(Enumeration items) {
        return CollectionsHelper.toSet(Collections.list(items));
    }

    public static List toList(Iterable items) {
        return CollectionsHelper.toList(items);
    }

    public static List append(Collection items, Object element) {
        return CollectionsHelper.withAdded(items, element);
    }

    public static List addItem(Collection items, Object element) {
        return CollectionsHelper.withAdded(items, element);
    }

    /** A new list: the items, then the other items. */
    public static ArrayList plus(Collection items, Collection other) {
        // Presized to both sizes, so the two addAll calls add without regrowing.
        ArrayList result = new ArrayList(items.size() + other.size());
        result.addAll(items);
        result.addAll(other);
        return result;
    }

    public static ArrayList concat(Collection items, Collection other) {
        return plus(items, other);
    }

    public static ArrayList combine(Collection items, Collection other) {
        return plus(items, other);
    }

    /** The list with item added at its end (Kotlin's plus), as a new list. */
    public static List append(List items, Object item) {
        // A List argument binds to this overload, since it is more specific than
        // append(Collection, Object).
        return kotlin.collections.CollectionsKt.plus((java.util.Collection) items, item);
    }
}
