/*
 * Gives a MapMultimap's map of keys to value collections the NavigableMap interface by passing
 * each navigation call to the backing map that WrappedMap holds. Each entry found by a lookup is
 * passed through wrapEntry. Each view (head, tail, sub or descending) is a new wrapper over the
 * matching view of the backing map and shares the same parent. Polling copies an entry's values
 * into a new collection from the parent, then removes the entry through an iterator.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class WrappedNavigableMap extends WrappedMap implements NavigableMap {
  public final MapMultimap parent;

  public WrappedNavigableMap(MapMultimap eagerList, NavigableMap submap) {
    super(eagerList, submap);
    this.parent = eagerList;
  }

  @Override
  public NavigableMap getMap() {
    // The constructor only accepts a NavigableMap, so this cast matches what was stored.
    return (NavigableMap) (SortedMap) backingMap;
  }

  @Override
  public SortedSet getKeys() {
    // The cast expects the superclass to build its key set through createKeySet, which returns a
    // WrappedNavigableSet.
    return (NavigableSet) super.getKeys();
  }

  @Override
  public Entry ceilingEntry(Object key) {
    Entry entry = getMap().ceilingEntry(key);
    // Null means no key is at or above the given key; any match is wrapped like every other entry
    // lookup here.
    if (entry == null) {
      return null;
    }
    return wrapEntry(entry);
  }

  @Override
  public Object ceilingKey(Object key) {
    // The key methods return the backing map's key as it is, without wrapping.
    return getMap().ceilingKey(key);
  }

  @Override
  public NavigableSet descendingKeySet() {
    // The keys come from a new descending wrapper, so they iterate from highest to lowest.
    return (NavigableSet) ((WrappedNavigableMap) descendingMap()).getKeys();
  }

  @Override
  public NavigableMap descendingMap() {
    NavigableMap sourceDescending = getMap().descendingMap();
    MapMultimap multimap = parent;
    return new WrappedNavigableMap(multimap, sourceDescending);
  }

  @Override
  public SortedSet createKeySet() {
    return new WrappedNavigableSet(parent, getMap());
  }

  /** Removes the iterator's next entry and returns it with an unmodifiable copy of its values. */
  public final EntryWithValues pollFirstEntryFrom(Iterator backingIterator) {
    if (!backingIterator.hasNext()) {
      return null;
    }
    Entry entry = (Entry) backingIterator.next();
    // The parent must hand back a List, because the result is cast to List below; any other
    // collection fails there.
    Collection collection = parent.newCollection();
    collection.addAll((Collection) entry.getValue());
    // The entry is removed only after its values have been copied, so the returned list does not
    // depend on the removed entry.
    backingIterator.remove();
    return new EntryWithValues(entry.getKey(), Collections.unmodifiableList((List) collection));
  }

  @Override
  public Entry firstEntry() {
    Entry firstEntry = getMap().firstEntry();
    if (firstEntry == null) {
      return null;
    }
    return wrapEntry(firstEntry);
  }

  @Override
  public Entry floorEntry(Object key) {
    Entry entry = getMap().floorEntry(key);
    if (entry == null) {
      return null;
    }
    return wrapEntry(entry);
  }

  @Override
  public Object floorKey(Object key) {
    return getMap().floorKey(key);
  }

  @Override
  public NavigableMap headMap(Object toKey, boolean inclusive) {
    NavigableMap headMap = getMap().headMap(toKey, inclusive);
    MapMultimap multimap = parent;
    return new WrappedNavigableMap(multimap, headMap);
  }

  @Override
  public SortedMap headMap(Object toKey) {
    // The one-argument forms use the usual SortedMap bounds: headMap excludes the key, tailMap
    // includes it, and subMap includes the start but not the end, so subMap("a","c") holds "a" and
    // "b" but not "c".
    return headMap(toKey, false);
  }

  @Override
  public Entry higherEntry(Object key) {
    Entry entry = getMap().higherEntry(key);
    if (entry == null) {
      return null;
    }
    return wrapEntry(entry);
  }

  @Override
  public Object higherKey(Object key) {
    return getMap().higherKey(key);
  }

  @Override
  public Set keySet() {
    // This returns the same navigable key set as navigableKeySet.
    return (NavigableSet) super.getKeys();
  }

  @Override
  public Entry lastEntry() {
    Entry lastEntry = getMap().lastEntry();
    if (lastEntry == null) {
      return null;
    }
    return wrapEntry(lastEntry);
  }

  @Override
  public Entry lowerEntry(Object key) {
    Entry entry = getMap().lowerEntry(key);
    if (entry == null) {
      return null;
    }
    return wrapEntry(entry);
  }

  @Override
  public Object lowerKey(Object key) {
    return getMap().lowerKey(key);
  }

  @Override
  public NavigableSet navigableKeySet() {
    return (NavigableSet) super.getKeys();
  }

  @Override
  public Entry pollFirstEntry() {
    // This removes the entry with the lowest key; on an empty map the iterator has no next entry
    // and null is returned.
    return pollFirstEntryFrom(((EntrySetView) entrySet()).iterator());
  }

  @Override
  public Entry pollLastEntry() {
    // The descending view iterates from the highest key, so its first entry is the last one.
    // Because that view is backed by the same map, removing through its iterator removes the entry
    // here too.
    return pollFirstEntryFrom(((EntrySetView) descendingMap().entrySet()).iterator());
  }

  @Override
  public NavigableMap subMap(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
    NavigableMap subMap = getMap().subMap(fromKey, fromInclusive, toKey, toInclusive);
    MapMultimap multimap = parent;
    return new WrappedNavigableMap(multimap, subMap);
  }

  @Override
  public SortedMap subMap(Object fromKey, Object toKey) {
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public NavigableMap tailMap(Object fromKey, boolean inclusive) {
    NavigableMap tailMap = getMap().tailMap(fromKey, inclusive);
    MapMultimap multimap = parent;
    return new WrappedNavigableMap(multimap, tailMap);
  }

  @Override
  public SortedMap tailMap(Object fromKey) {
    return tailMap(fromKey, true);
  }
}
