package app.core;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The map behind a set builder (SetBuilder): keys (and, once set, values) in slots in the
 * order they were added; a removed key leaves its slot empty, and iterators (BuilderMapIterator) skip
 * empty slots. The shared empty instance (EMPTY) is read-only.
 *
 * Fields: keysArray the keys by slot, valuesArray the values by slot
 * (null until a value is set), length the slots used so far, size the
 * number of keys, modCount the count of changes (iterators check it).
 */
public final class BuilderMap {
    public static final BuilderMap EMPTY = new BuilderMap(0, true);

    public Object[] keysArray;
    public Object[] valuesArray;
    /** Per slot: whether it holds a key (a removed key's slot no longer does). */
    public boolean[] present;
    public int length;
    public int size;
    public int modCount;
    public final boolean readOnly;
    private final HashMap<Object, Integer> slots = new HashMap<>();

    public BuilderMap() {
        this(8, false);
    }

    private BuilderMap(int capacity, boolean readOnly) {
        this.keysArray = new Object[capacity];
        this.present = new boolean[capacity];
        this.readOnly = readOnly;
    }

    /** Fails on the read-only empty instance. */
    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Adds the key; its new slot, or -(slot + 1) when it was there already. */
    public int addKey(Object key) {
        checkIsMutable();
        Integer slot = slots.get(key);
        if (slot != null) {
            return -slot - 1;
        }
        int index = length;
        if (index == keysArray.length) {
            int capacity = Math.max(8, index * 2);
            keysArray = Arrays.copyOf(keysArray, capacity);
            present = Arrays.copyOf(present, capacity);
            if (valuesArray != null) {
                valuesArray = Arrays.copyOf(valuesArray, capacity);
            }
        }
        keysArray[index] = key;
        present[index] = true;
        slots.put(key, index);
        length = index + 1;
        size++;
        modCount++;
        return index;
    }

    /** The key's slot, or -1 when the key is not there. */
    public int findKey(Object key) {
        Integer slot = slots.get(key);
        return slot == null ? -1 : slot;
    }

    /** Empties the slot. */
    public void removeEntryAt(int slot) {
        slots.remove(keysArray[slot]);
        keysArray[slot] = null;
        if (valuesArray != null) {
            valuesArray[slot] = null;
        }
        present[slot] = false;
        size--;
        modCount++;
    }

    public boolean containsKey(Object key) {
        return slots.containsKey(key);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        checkIsMutable();
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(present, 0, length, false);
        if (valuesArray != null) {
            Arrays.fill(valuesArray, 0, length, null);
        }
        slots.clear();
        length = 0;
        size = 0;
        modCount++;
    }
}
