package app.core;

import java.util.Iterator;

/** Sequences made from iterators. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** A sequence that walks the iterator, which can therefore be walked only once. */
    public static kotlin.sequences.Sequence<Object> asSequence(Iterator<Object> iterator) {
        return new OnceSequence(iterator);
    }

    /** The items of the sequence that the predicate accepts (Boolean.TRUE), lazily, in order. */
    public static ItemSequence filter(kotlin.sequences.Sequence<Object> sequence,
                                      kotlin.jvm.functions.Function1<Object, Object> predicate) {
        kotlin.sequences.Sequence<Object> filtered =
                kotlin.sequences.SequencesKt.filter(sequence, item -> Boolean.TRUE.equals(predicate.invoke(item)));
        return filtered::iterator;
    }

    /** The sequence's items in a new list. */
    public static java.util.ArrayList toArrayList(kotlin.sequences.Sequence<Object> sequence) {
        java.util.ArrayList items = new java.util.ArrayList<>();
        for (Iterator<Object> it = sequence.iterator(); it.hasNext(); ) {
            items.add(it.next());
        }
        return items;
    }

    public static java.util.List toList(kotlin.sequences.Sequence<Object> sequence) {
        return toArrayList(sequence);
    }
}
