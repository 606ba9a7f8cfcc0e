package app.core;

/**
 * Index checks for lists.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** Returns index when it is in 0 until size, else throws IndexOutOfBoundsException. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0 until " + size);
        }
        return index;
    }
}
