package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Goes through a BackingMap in order: kind 0 gives its entries (setValue writes through), any other kind its keys;
 * remove takes the last one given out of the map.
 */
public final class MapIterator implements Iterator {
    public final BackingMap map;
    public final int kind;
    private int next;
    private int last = -1;

    public MapIterator(BackingMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return next < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return kind == 0 ? new Entry(last) : map.keys[last];
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.ensureMutable();
        map.removeAt(last);
        next = last;
        last = -1;
    }

    private final class Entry implements Map.Entry {
        private final int index;

        Entry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return map.keys[index];
        }

        @Override
        public Object getValue() {
            return map.values[index];
        }

        @Override
        public Object setValue(Object value) {
            Object old = map.values[index];
            map.values[index] = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry && EqualityUtils.equal(getKey(), ((Map.Entry) other).getKey())
                    && EqualityUtils.equal(getValue(), ((Map.Entry) other).getValue());
        }

        @Override
        public int hashCode() {
            return (getKey() == null ? 0 : getKey().hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
        }
    }
}
