package app.core;

import java.util.Iterator;

/** Walks the values of a collection in order; kind 0, the only kind its callers use, reads an Iterable. */
public final class ValueIterator implements Iterator<Object> {
    public final int kind;
    private final Iterator<?> values;

    public ValueIterator(int kind, Iterable<?> source) {
        this.kind = kind;
        this.values = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Object next() {
        return values.next();
    }
}
