package app.core;

import java.util.Iterator;

/**
 * A sequence of {@link CharPair}s: each element of the source with its index, counted from base
 * (base 1 numbers the first element 1).
 */
public final class IndexedSequence implements Iterable {
    public final int base;
    public final Iterable source;

    public IndexedSequence(int base, Iterable source) {
        this.base = base;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new MappedIterator(source.iterator(), base);
    }
}
