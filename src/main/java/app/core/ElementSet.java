package app.core;

import java.util.Arrays;

/**
 * A set of changed elements laid out as a scatter table (LambdaDispatcher 7 reads it word by word): keys in slots,
 * and per slot one control byte, below 0x80 for a filled slot and 0x80 for an empty one, eight to a word. As in a
 * scatter table, the slots are one fewer than a multiple of eight (the last byte of the last read word is not a slot)
 * and one word more closes the table. Elements fill the slots in the order they are added.
 */
public final class ElementSet {
    public Object[] keys = new Object[7];
    public long[] control = emptyControl(7);
    public int size;

    private static long[] emptyControl(int slots) {
        long[] words = new long[(slots + 1) / 8 + 1];
        Arrays.fill(words, 0x8080808080808080L);
        return words;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (keys[i] == null ? element == null : keys[i].equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** Adds element; false when it is there already. */
    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (size == keys.length) {
            int slots = keys.length * 2 + 1;
            keys = Arrays.copyOf(keys, slots);
            long[] words = emptyControl(slots);
            System.arraycopy(control, 0, words, 0, control.length - 1);
            control = words;
        }
        keys[size] = element;
        // The slot's control byte becomes 0: filled.
        control[size >> 3] &= ~(0xFFL << ((size & 7) << 3));
        size++;
        return true;
    }
}
