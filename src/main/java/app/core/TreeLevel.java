package app.core;

import java.util.Iterator;

/**
 * A cursor over one node's slots in a trie walk: the slots are read from position up to limit
 * (the tuple slots; child nodes may follow them). ArrayTreeIterator reads the slots as entries,
 * ArrayPairIterator as values; both names hold the same array.
 */
public abstract class TreeLevel implements Iterator {
    public Object[] entries = TreeNode.EMPTY.children;
    public Object[] values = entries;
    public int limit;
    public int position;

    public final void reset(Object[] slots, int limit, int position) {
        this.entries = slots;
        this.values = slots;
        this.limit = limit;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < limit;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
