package app.core;

import java.util.Iterator;

/** Walks a delegate iterator, pairing each element with its position counted from a base. */
public final class MappedIterator implements Iterator {
    public final Iterator delegate;
    private int index;

    public MappedIterator(Iterator delegate, int base) {
        this.delegate = delegate;
        this.index = base;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return new CharPair(delegate.next(), index++);
    }
}
