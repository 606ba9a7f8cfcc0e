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
        Object item = list.get(index++);
        return kind == 1 ? ((MapNode) item).key : item;
    }

    /** 0 gives the items themselves; 1 gives the keys of the MapNodes in the list (a NodeMap's key view). */
    public int kind;

    /** Walks a NodeMap's nodes as they are now: its entries (kind 0) or its keys (kind 1). */
    public EntryIterator(NodeMap map, int kind) {
        this(0, new java.util.ArrayList(map.nodes.values()));
        this.kind = kind;
    }
}
