package app.core;

import java.util.Iterator;

/**
 * Walks a collection's items from first to last for a sequence over them (the dialog sheet adapter
 * walks its item list, kind 4).
 */
public final class IteratorSupplier implements Iterator<Object> {
    public final int kind;
    private final Iterator<?> items;

    public IteratorSupplier(int kind, Iterable<?> source) {
        this.kind = kind;
        this.items = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
