package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list from a start index to its end (the iterator of Kotlin's read-only lists). */
public final class EntryIterator implements Iterator {
    public int index;
    public final List list;

    public EntryIterator(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
