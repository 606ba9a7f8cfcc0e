/*
 * Answers every sorted-set query from the wrapped SortedMap's keys and keeps no state of its own
 * beyond that map and the multimap. Each range call wraps the map's own range in a new instance.
 */
package app.core;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/** The keys of a MapMultimap over a sorted map, in the map's order; its ranges are views of the same multimap. */
public class WrappedSortedSet extends WrappedSet implements SortedSet {

    public WrappedSortedSet(MapMultimap multimap, SortedMap backingMap) {
        super(multimap, backingMap);
    }

    public SortedMap sortedMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public Comparator comparator() {
        return sortedMap().comparator();
    }

    /**
     * first and last throw NoSuchElementException on an empty map, as firstKey and lastKey do; the
     * navigable subclass's polls return null instead.
     */
    @Override
    public Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new WrappedSortedSet(multimap, sortedMap().headMap(toElement));
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new WrappedSortedSet(multimap, sortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new WrappedSortedSet(multimap, sortedMap().tailMap(fromElement));
    }
}
