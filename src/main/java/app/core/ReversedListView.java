/*
 * Read-only view of source in reverse order: index i maps to size-1-i, and contains and size go
 * straight to source. indexOf and lastIndexOf swap roles, and reverse returns source itself, so
 * reversing twice gives back the original list without building anything new.
 */
package app.core;

public final class ReversedListView extends ImmutableListBase {
    public final transient ImmutableListBase source;

    public ReversedListView(ImmutableListBase list) {
        source = list;
    }

    @Override
    public final boolean isPartialView() {
        return source.isPartialView();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        ImmutableListBase list = source;

        EqualityUtils.checkFromToIndex(fromIndex, toIndex, list.size());

        // Example with size 5, from 1 to 3: the source range [2, 5) holds source elements 2, 3 and
        // 4, and reversing it gives 4, 3, 2, matching reversed positions 1, 2 and 3.
        return list.subList(list.size() - toIndex, list.size() - fromIndex).reverse();
    }

    @Override
    public final boolean contains(Object key) {
        return source.contains(key);
    }

    @Override
    public final Object get(int index) {
        ImmutableListBase list = source;

        EqualityUtils.checkIndex(index, list.size());

        return list.get((list.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object key) {
        ImmutableListBase list = source;
        // The last match in source is the first in reverse order; in a list of size 4, a last
        // match at source index 3 becomes 4 - 1 - 3 = 0.
        int lastIndexOf = list.lastIndexOf(key);

        if (lastIndexOf >= 0) {
            return (list.size() - 1) - lastIndexOf;
        }

        return -1;
    }

    @Override
    public final int lastIndexOf(Object key) {
        ImmutableListBase list = source;
        // The first match in source is the last in reverse order; a missing key stays -1.
        int indexOf = list.indexOf(key);

        if (indexOf >= 0) {
            return (list.size() - 1) - indexOf;
        }

        return -1;
    }

    @Override
    public final int size() {
        return source.size();
    }

    @Override
    public final ImmutableListBase reverse() {
        return source;
    }
}
