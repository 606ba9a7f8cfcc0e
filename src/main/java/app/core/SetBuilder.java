package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class SetBuilder extends MutableSetBase implements Serializable {
    public static final SetBuilder EMPTY;
    public final BuilderMap hB9augY62Ygx2T6Tu9yeBa8h5Fu;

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
        this.hB9augY62Ygx2T6Tu9yeBa8h5Fu = backingSet;
    }

    @Override
    public final boolean add(Object o) {
        // True only for a non-negative index from the backing set. A negative result is reported
        // as not added.
        return hB9augY62Ygx2T6Tu9yeBa8h5Fu.addKey(o) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // The backing set's checkIsMutable runs once before the inherited bulk
        // operation. removeAll and retainAll do the same.
        hB9augY62Ygx2T6Tu9yeBa8h5Fu.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        hB9augY62Ygx2T6Tu9yeBa8h5Fu.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return hB9augY62Ygx2T6Tu9yeBa8h5Fu.containsKey(o);
    }

    @Override
    public final int dtchK4BRTTa1XErn() {
        return hB9augY62Ygx2T6Tu9yeBa8h5Fu.size;
    }

    @Override
    public final boolean isEmpty() {
        return hB9augY62Ygx2T6Tu9yeBa8h5Fu.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BuilderMap backingSet = this.hB9augY62Ygx2T6Tu9yeBa8h5Fu;
        // Throws NullPointerException here if the backing set is null, before any iterator is
        // made.
        backingSet.getClass();
        // Kind 1 yields the entries of hB9augY62Ygx2T6Tu9yeBa8h5Fu.
        return new BuilderMapIterator(backingSet, 1);
    }

    @Override
    public final boolean remove(Object o) {
        BuilderMap backingSet = this.hB9augY62Ygx2T6Tu9yeBa8h5Fu;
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
        hB9augY62Ygx2T6Tu9yeBa8h5Fu.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        hB9augY62Ygx2T6Tu9yeBa8h5Fu.checkIsMutable();
        return super.retainAll(collection);
    }
}
