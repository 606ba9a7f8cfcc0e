package app.core;

import java.util.Iterator;

/** A sequence over an iterator, which can therefore be walked only once; a second walk throws. */
public final class OnceSequence implements kotlin.sequences.Sequence<Object> {
    private Iterator<Object> source;

    public OnceSequence(Iterator<Object> source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<Object> iterator = source;
        if (iterator == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        source = null;
        return iterator;
    }
}
