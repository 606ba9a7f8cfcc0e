package app.core;

import java.util.Arrays;

/**
 * The states that a derived state's calculation read, each with the nesting level it was read at (DispatchTask 0
 * records a read): keys and their levels side by side, in the order they were first read.
 */
public final class ControlTable {
    public Object[] keys = new Object[0];
    public int[] offsets = new int[0];

    /** The index of key, or -1 when it was not read yet. */
    public int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    /** Records key at level, adding it when it is new. */
    public void update(int level, Object key) {
        int index = indexOf(key);
        if (index < 0) {
            index = keys.length;
            keys = Arrays.copyOf(keys, index + 1);
            offsets = Arrays.copyOf(offsets, index + 1);
            keys[index] = key;
        }
        offsets[index] = level;
    }
}
