package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence steps on an iterator, as the service lookups of ComponentFactory call them. */
public final class IteratorSequences {

    private IteratorSequences() {
    }

    /** The iterator's remaining elements as a sequence (it can be walked once). */
    public static <T> Sequence<T> fromIterator(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence((Iterator<T>) iterator);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList((Sequence<T>) sequence);
    }
}
