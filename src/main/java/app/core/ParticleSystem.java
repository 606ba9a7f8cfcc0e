package app.core;

import java.util.Arrays;

/**
 * A set of nodes in groups of eight slots: each slot's control byte (8 per word of controls) is below
 * 128 when the slot holds an element, EMPTY when it is free; the last word closes the table.
 */
public final class ParticleSystem {
    static final long EMPTY = 0x80L;
    static final long DELETED = 0xFEL;
    static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] elements = new Object[8];
    public long[] controls = {EMPTY_GROUP, -1L};

    /** Removes element; false when it is not in the set. */
    public boolean remove(Object element) {
        for (int i = 0; i < elements.length; i++) {
            long control = (controls[i >> 3] >>> ((i & 7) << 3)) & 0xFFL;
            if (control < 128 && element.equals(elements[i])) {
                setControl(i, DELETED);
                elements[i] = null;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(controls, 0, controls.length - 1, EMPTY_GROUP);
        Arrays.fill(elements, null);
    }

    private void setControl(int slot, long value) {
        int shift = (slot & 7) << 3;
        controls[slot >> 3] = (controls[slot >> 3] & ~(0xFFL << shift)) | (value << shift);
    }
}
