package app.core;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * The base of the iterators over a set builder's map (BuilderMapIterator): index
 * is the next slot, lastIndex the slot last returned (-1 for none),
 * expectedModCount the map's change count that the iterator expects, map the map.
 */
public abstract class BuilderMapIteratorBase {
    public Object map;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    protected BuilderMapIteratorBase(int index) {
        this.index = index;
    }

    private BuilderMap map() {
        return (BuilderMap) map;
    }

    /** Moves the next slot past empty ones. */
    public final void initNext() {
        BuilderMap map = map();
        while (index < map.length && !map.present[index]) {
            index++;
        }
    }

    /** Fails when the map was changed other than through this iterator. */
    public final void checkForComodification() {
        if (map().modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean hasNext() {
        return index < map().length;
    }

    public final void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        BuilderMap map = map();
        map.checkIsMutable();
        map.removeEntryAt(lastIndex);
        lastIndex = -1;
        expectedModCount = map.modCount;
    }
}
