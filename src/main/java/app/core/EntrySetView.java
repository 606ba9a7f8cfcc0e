package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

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
        return WrappedSet.iterator(owner.multimap, owner.backingMap, owner);
    }

    @Override
    public int size() {
        return owner.backingMap.size();
    }
}
