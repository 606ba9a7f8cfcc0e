package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The keys of a MapMultimap (or of one key range of it); removing a key removes all its values from the multimap. */
public class WrappedSet extends AbstractSet {
    public final MapMultimap multimap;
    public final Map backingMap;

    public WrappedSet(MapMultimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return iterator(multimap, backingMap, null);
    }

    /**
     * The keys of backingMap, or with entries its entries as that map view wraps them; removing one through the
     * iterator removes the key with all its values from the multimap.
     */
    static Iterator iterator(final MapMultimap multimap, Map backingMap, final WrappedMap entries) {
        final Iterator backing = backingMap.entrySet().iterator();
        return new Iterator() {
            private Collection current;

            @Override
            public boolean hasNext() {
                return backing.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) backing.next();
                current = (Collection) entry.getValue();
                return entries == null ? entry.getKey() : entries.wrapEntry(entry);
            }

            @Override
            public void remove() {
                if (current == null) {
                    throw new IllegalStateException();
                }
                backing.remove();
                multimap.totalSize -= current.size();
                current.clear();
                current = null;
            }
        };
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
