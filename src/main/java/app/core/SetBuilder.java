package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class SetBuilder extends MutableSetBase implements Serializable {
    public static final SetBuilder EMPTY;
    public final BuilderMap backing;

    static {
        BuilderMap empty = BuilderMap.EMPTY;
        // Shared instance over EMPTY. The no-argument constructor gets its own new
        // backing set, so instances built that way never share storage.
        EMPTY = new SetBuilder(BuilderMap.EMPTY);
    }

    public SetBuilder() {
        this(new BuilderMap());
    }

    public SetBuilder(BuilderMap backingSet) {
        super(0);
        this.backing = backingSet;
    }

    @Override
    public final boolean add(Object o) {
        // True only for a non-negative index from the backing set. A negative result is reported
        // as not added.
        return backing.addKey(o) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The backing set's checkIsMutable runs once before the inherited bulk
        // operation. removeAll and retainAll do the same.
        backing.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return backing.containsKey(o);
    }

    @Override
    public final int getSize() {
        return backing.size;
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BuilderMap backingSet = this.backing;
        // Throws NullPointerException here if the backing set is null, before any iterator is
        // made.
        backingSet.getClass();
        // Kind 1 yields the entries of backing.
        return new BuilderMapIterator(backingSet, 1);
    }

    @Override
    public final boolean remove(Object o) {
        BuilderMap backingSet = this.backing;
        backingSet.checkIsMutable();
        // A negative index means absent: nothing is removed and false is returned.
        int i = backingSet.findKey(o);
        if (i < 0) {
            return false;
        }
        backingSet.removeEntryAt(i);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
