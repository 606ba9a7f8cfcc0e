package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers (CollectionsKt) for the Java files; each returns a new collection. */
public final class CollectionsHelper {

    private CollectionsHelper() {
    }

    /** A new list: the items, then the element. */
    public static List withAdded(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    public static List append(Collection items, Object element) {
        return withAdded(items, element);
    }

    public static List plus(Collection items, Object element) {
        return withAdded(items, element);
    }

    public static List appendDependency(Collection items, Object element) {
        return withAdded(items, element);
    }

    public static ArrayList concat(Collection items) {
        return new ArrayList(items);
    }

    /** The items of both, the first's before the second's. */
    public static ArrayList concat(Collection items, Collection other) {
        ArrayList result = new ArrayList(items.size() + other.size());
        result.addAll(items);
        result.addAll(other);
        return result;
    }

    public static Collection asCollection(Iterable items) {
        return items instanceof Collection ? (Collection) items : toList(items);
    }

    public static Object first(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object elementOrNull(List items) {
        return firstOrNull(items);
    }

    public static Object last(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    /** The only element; throws when the list is empty or holds more than one. */
    public static Object single(List items) {
        switch (items.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return items.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }

    public static int indexOfItem(List items, Object element) {
        return items.indexOf(element);
    }

    /** The elements without repeats, in first-seen order. */
    public static List distinct(Iterable items) {
        return toList(toSet(items));
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    public static int[] toIntArray(Collection<Integer> items) {
        int[] result = new int[items.size()];
        int index = 0;
        for (Integer item : items) {
            result[index++] = item;
        }
        return result;
    }

    /** The first count elements (all when fewer). */
    public static List takeFirst(List items, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        return new ArrayList(items.subList(0, Math.min(count, items.size())));
    }

    public static List sortedCopy(Iterable items) {
        List result = toList(items);
        Collections.sort(result);
        return result;
    }

    /** The elements in the comparator's order. */
    public static List take(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        List result = toList(items);
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * The elements joined by the separator between prefix and postfix, each turned into text by the
     * transform when there is one. Null arguments take Kotlin's defaults (", " and ""); the trailing int
     * is the default-argument mask of the Kotlin call.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        Iterator iterator = items.iterator();
        boolean firstItem = true;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!firstItem) {
                builder.append(separator == null ? ", " : separator);
            }
            firstItem = false;
            Object text = transform == null ? item : transform.invoke(item);
            builder.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
        }
        builder.append(postfix == null ? "" : postfix);
        return builder.toString();
    }
}
