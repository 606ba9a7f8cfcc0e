package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.RandomAccess;

/**
 * The values of one key of a MapMultimap as a list that writes through to the multimap: adding the first value puts
 * the key into the multimap's map, removing the last one takes it out, and the multimap's totalSize follows each
 * change. A list taken from part of another (subList) keeps that one as its ancestor, which owns the map entry.
 */
public class BaseSubList extends AbstractList {
    public final MapMultimap multimap;
    public final Object key;
    public List delegate;
    public final BaseSubList ancestor;
    private final List ancestorDelegate;

    public BaseSubList(MapMultimap multimap, Object key, List delegate, BaseSubList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** The list view of the values that list holds for key: random-access views for random-access lists. */
    public static List wrap(MapMultimap multimap, Object key, List list, BaseSubList ancestor) {
        return list instanceof RandomAccess ? new RandomAccessSubList(multimap, key, list, ancestor)
                : new BaseSubList(multimap, key, list, ancestor);
    }

    /**
     * An emptied list takes up the values that the multimap holds for the key now, which another view may have added
     * under a new collection; a part whose ancestor changed its collection is no longer valid.
     */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) multimap.map.get(key);
            if (current != null) {
                delegate = (List) current;
            }
        }
    }

    private void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    private void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public Object get(int index) {
        refreshIfEmpty();
        return delegate.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        refreshIfEmpty();
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refreshIfEmpty();
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        multimap.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public Object remove(int index) {
        refreshIfEmpty();
        Object removed = delegate.remove(index);
        multimap.totalSize--;
        removeIfEmpty();
        return removed;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        return wrap(multimap, key, delegate.subList(fromIndex, toIndex), ancestor == null ? this : ancestor);
    }
}
