package app.core;

/** A growable buffer of characters whose contents can be copied out. */
public abstract class CharBufferBase {
    public abstract int length();

    public abstract void ensureCapacity(int minCapacity);

    public abstract Object snapshot();
}
