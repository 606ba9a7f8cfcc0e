package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/**
 * The map view of a MapMultimap (or of one key range of it): each key with the list of its values, as a list that
 * writes through (BaseSubList). Removing a key removes its values from the multimap. The sorted views (WrappedSortedMap,
 * WrappedNavigableMap) build on it; comparator, firstKey and lastKey serve those over a sorted backing map.
 */
public class WrappedMap extends AbstractMap {
    public final MapMultimap multimap;
    public final Map backingMap;
    private Set keys;
    private EntrySetView entries;

    public WrappedMap(MapMultimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    public Map getMap() {
        return backingMap;
    }

    public Set getKeys() {
        if (keys == null) {
            keys = createKeySet();
        }
        return keys;
    }

    public Set createKeySet() {
        return new WrappedSet(multimap, backingMap);
    }

    @Override
    public Set keySet() {
        return getKeys();
    }

    @Override
    public Set entrySet() {
        if (entries == null) {
            entries = new EntrySetView(this);
        }
        return entries;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        try {
            return backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Object get(Object key) {
        Collection values;
        try {
            values = (Collection) backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        return values == null ? null : BaseSubList.wrap(multimap, key, (List) values, null);
    }

    /** Removes key with all its values from the multimap and returns a copy of those values (null for no key). */
    @Override
    public Object remove(Object key) {
        Collection values = (Collection) backingMap.remove(key);
        if (values == null) {
            return null;
        }
        Collection copy = multimap.newCollection();
        copy.addAll(values);
        multimap.totalSize -= values.size();
        values.clear();
        return copy;
    }

    @Override
    public void clear() {
        if (backingMap == multimap.map) {
            multimap.clearAll();
        } else {
            Iterator it = entrySet().iterator();
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    /** The entry with its values as a list that writes through to the multimap. */
    public Entry wrapEntry(Entry entry) {
        Object key = entry.getKey();
        return new SimpleImmutableEntry(key, BaseSubList.wrap(multimap, key, (List) entry.getValue(), null));
    }

    public Comparator comparator() {
        return ((SortedMap) backingMap).comparator();
    }

    public Object firstKey() {
        return ((SortedMap) backingMap).firstKey();
    }

    public Object lastKey() {
        return ((SortedMap) backingMap).lastKey();
    }
}
