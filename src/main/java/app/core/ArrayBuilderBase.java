package app.core;

/**
 * Grows a primitive array while it is filled, then hands out a copy of the filled part.
 */
public abstract class ArrayBuilderBase {
    public abstract Object snapshot();

    public abstract int getSize();

    public abstract void ensureCapacity(int capacity);
}
