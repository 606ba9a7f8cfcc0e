package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over an array's items in order (TaskDispatcher2 9 makes one for an array's Iterable view). */
public final class ArrayWrapper implements Iterator<Object> {
    public final int kind;
    private final Object[] items;
    private int index;

    public ArrayWrapper(int kind, Object[] items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (index >= items.length) {
            throw new NoSuchElementException();
        }
        return items[index++];
    }
}
