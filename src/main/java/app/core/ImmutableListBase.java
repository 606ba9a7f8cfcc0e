package app.core;

import java.util.AbstractList;

/**
 * An unmodifiable list; isPartialView() tells whether it is a view of part of a larger one. Its sub-lists
 * and its reversal are views of the same kind.
 */
public abstract class ImmutableListBase extends AbstractList<Object> {
    public abstract boolean isPartialView();

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        EqualityUtils.checkFromToIndex(fromIndex, toIndex, size());
        return toIndex - fromIndex == size() ? this : new SubListView(this, fromIndex, toIndex - fromIndex);
    }

    /** The list in reverse order, as a view; a list of fewer than two items is its own reversal. */
    public ImmutableListBase reverse() {
        return size() <= 1 ? this : new ReversedListView(this);
    }

    /** Positions offset to offset + length - 1 of source. */
    private static final class SubListView extends ImmutableListBase {
        private final ImmutableListBase source;
        private final int offset;
        private final int length;

        SubListView(ImmutableListBase source, int offset, int length) {
            this.source = source;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public boolean isPartialView() {
            return true;
        }

        @Override
        public Object get(int index) {
            EqualityUtils.checkElementIndex(index, length);
            return source.get(offset + index);
        }

        @Override
        public int size() {
            return length;
        }
    }
}
