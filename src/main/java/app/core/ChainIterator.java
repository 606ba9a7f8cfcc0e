package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a ChainedIterable: the items of its source, in order, for which its filter
 * answers true, or false when the iterable is reversed.
 */
public final class ChainIterator implements Iterator {
    private final Iterator source;
    private final ChainedIterable chain;
    private boolean hasPending;
    private Object pending;

    public ChainIterator(ChainedIterable chain) {
        this.chain = chain;
        this.source = chain.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!hasPending && source.hasNext()) {
            Object item = source.next();
            if ((Boolean) chain.filter.invoke(item) != chain.reversed) {
                pending = item;
                hasPending = true;
            }
        }
        return hasPending;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = pending;
        pending = null;
        hasPending = false;
        return item;
    }
}
