package app.core;

/** Something that holds values by index: IndexedFunction reads the value at its argument. */
public interface IndexedSource {
    Object valueAt(int index);
}
