/*
 * Provides a fixed-size list view over the first count slots of a backing array, starting at
 * offset zero. get checks the index against count and rejects null slots. copyTo copies the same
 * prefix into an array supplied by the caller.
 */
package app.core;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableCollection {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);

    public final transient Object[] elements;
    /**
     * Number of valid leading slots, which may be smaller than elements.length.
     */
    public final transient int count;

    public ImmutableObjectList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.count);
        // A null slot inside the range throws NullPointerException instead of being returned.
        return Objects.requireNonNull(this.elements[index]);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyTo(Object[] dest) {
        Object[] source = this.elements;
        int size = this.count;
        // dest must have at least count slots, or arraycopy throws an IndexOutOfBoundsException.
        System.arraycopy(source, 0, dest, 0, size);
        return size;
    }

}
