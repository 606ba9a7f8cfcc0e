package app.core;

import java.util.AbstractList;

/**
 * An unmodifiable list over a range of a backing array.
 */
public abstract class ImmutableCollection extends AbstractList<Object> {
    public abstract Object[] internalArray();

    public abstract int getOffset();

    public abstract int getCount();

    /** Whether the list is a view of part of a larger array. */
    public abstract boolean isPartial();

    /** Copies the elements into dest from index 0; returns how many were copied. */
    public abstract int copyTo(Object[] dest);
}
