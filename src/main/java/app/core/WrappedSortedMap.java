/*
 * Narrows the inherited map and key-set accessors to their sorted types by casting, which holds
 * because the constructor takes only a SortedMap. The inherited getKeys still builds the key set
 * lazily and only once, but now as a WrappedSortedSet.
 */
package app.core;

import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/** The map view of a MapMultimap over a sorted map, in the map's order; its ranges are views of the same multimap. */
public class WrappedSortedMap extends WrappedMap implements SortedMap {

    public WrappedSortedMap(MapMultimap multimap, SortedMap backingMap) {
        super(multimap, backingMap);
    }

    @Override
    public SortedMap getMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public SortedSet getKeys() {
        return (SortedSet) super.getKeys();
    }

    @Override
    public SortedSet createKeySet() {
        return new WrappedSortedSet(multimap, getMap());
    }

    @Override
    public Set keySet() {
        return getKeys();
    }

    /**
     * headMap(k) excludes k and tailMap(k) includes it, so headMap(5) and tailMap(5) split the
     * keys with 5 in the tail.
     */
    @Override
    public SortedMap headMap(Object toKey) {
        return new WrappedSortedMap(multimap, getMap().headMap(toKey));
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new WrappedSortedMap(multimap, getMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new WrappedSortedMap(multimap, getMap().tailMap(fromKey));
    }
}
