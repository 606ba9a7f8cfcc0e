/*
 * Adds NavigableSet's lookups to the sorted key view by passing each one to the NavigableMap it
 * wraps, so the keys are always read live from that map. Each range and the descending view is a
 * new instance over a view of the same backing map, sharing one multimap. Polling goes through the
 * inherited key iterator, whose remove also clears the key's values and lowers the multimap's
 * total size.
 */
package app.core;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

/**
 * The keys of a MapMultimap over a navigable map; its ranges and its descending view are views of the same multimap,
 * and polling a key removes it with all its values.
 */
public class WrappedNavigableSet extends WrappedSortedSet implements NavigableSet {

    public WrappedNavigableSet(MapMultimap multimap, NavigableMap backingMap) {
        super(multimap, backingMap);
    }

    /**
     * The cast holds because the constructor accepts only a NavigableMap.
     */
    @Override
    public NavigableMap sortedMap() {
        return (NavigableMap) backingMap;
    }

    @Override
    public Object lower(Object e) {
        return sortedMap().lowerKey(e);
    }

    @Override
    public Object floor(Object e) {
        return sortedMap().floorKey(e);
    }

    @Override
    public Object ceiling(Object e) {
        return sortedMap().ceilingKey(e);
    }

    @Override
    public Object higher(Object e) {
        return sortedMap().higherKey(e);
    }

    @Override
    public Object pollFirst() {
        return pollNext(iterator());
    }

    @Override
    public Object pollLast() {
        return pollNext(descendingIterator());
    }

    /**
     * Takes the first key the iterator yields and removes it through that same iterator, so the
     * multimap's count stays right. On an empty set it returns null instead of throwing.
     */
    private static Object pollNext(Iterator it) {
        if (!it.hasNext()) {
            return null;
        }
        Object key = it.next();
        it.remove();
        return key;
    }

    @Override
    public NavigableSet descendingSet() {
        return new WrappedNavigableSet(multimap, sortedMap().descendingMap());
    }

    /**
     * Builds a fresh reversed view on each call, so pollLast removes the greatest key: keys {1, 3,
     * 7} lose 7.
     */
    @Override
    public Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        return new WrappedNavigableSet(multimap, sortedMap().subMap(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override
    public NavigableSet headSet(Object toElement, boolean inclusive) {
        return new WrappedNavigableSet(multimap, sortedMap().headMap(toElement, inclusive));
    }

    @Override
    public NavigableSet tailSet(Object fromElement, boolean inclusive) {
        return new WrappedNavigableSet(multimap, sortedMap().tailMap(fromElement, inclusive));
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return headSet(toElement, false);
    }

    /**
     * The two-argument forms use SortedSet's defaults, with the lower bound included and the upper
     * excluded: subSet(2, 5) over keys {1, 3, 5} holds only 3.
     */
    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return tailSet(fromElement, true);
    }
}
