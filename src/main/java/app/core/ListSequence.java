package app.core;

import java.util.Iterator;
import java.util.List;

/** The elements of a list from a start index on. */
public final class ListSequence implements Iterable {
    public final List list;
    public final int start;

    public ListSequence(List list, int start) {
        this.list = list;
        this.start = start;
    }

    @Override
    public Iterator iterator() {
        return list.subList(start, list.size()).iterator();
    }
}
