package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a WrappedMap: each key with its values as a list that writes through. Removing an entry through the
 * iterator removes the key and all its values from the multimap.
 */
public final class EntrySetView extends AbstractSet {
    public final WrappedMap owner;

    public EntrySetView(WrappedMap owner) {
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        final Iterator backing = owner.backingMap.entrySet().iterator();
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
                return owner.wrapEntry(entry);
            }

            @Override
            public void remove() {
                if (current == null) {
                    throw new IllegalStateException();
                }
                backing.remove();
                owner.multimap.totalSize -= current.size();
                current.clear();
                current = null;
            }
        };
    }

    @Override
    public int size() {
        return owner.backingMap.size();
    }
}
