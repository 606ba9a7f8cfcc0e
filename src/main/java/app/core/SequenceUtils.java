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
}
