package app.core;

import java.util.Arrays;

/** A map kept in two arrays in insertion order (keys and values, size entries), which MapView shows as entries or keys. */
public final class BackingMap {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int size;

    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (EqualityUtils.equal(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public void removeAt(int index) {
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
    }

    /** Such a map is never made read-only, so it may always be changed. */
    public void ensureMutable() {
    }
}
