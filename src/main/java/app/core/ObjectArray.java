package app.core;

/**
 * Values kept by long keys in key order, as a view holder store keeps its holders. A removal leaves
 * the Markers slot in place and sets modified; the slots are compacted before positions are read.
 */
public final class ObjectArray {
    public long[] keys = new long[10];
    public Object[] items = new Object[10];
    public int count;
    public boolean modified;

    /** The form the holder store makes it with (the argument is not read). */
    public ObjectArray(Object unused) {
    }

    public int size() {
        compact();
        return count;
    }

    public Object elementAt(int index) {
        compact();
        return items[index];
    }

    /** Drops the marked slots, keeping the order of the others. */
    private void compact() {
        if (!modified) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (items[i] != Markers.positiveButtonPressed) {
                keys[kept] = keys[i];
                items[kept] = items[i];
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            items[i] = null;
        }
        count = kept;
        modified = false;
    }
}
