/*
 * Abstract slot base that always hands IndexedSlotBase a zero on construction and publishes
 * NO_FLAGS as zero.
 */
package app.core;

public abstract class AbstractIndexedSlot extends IndexedSlotBase implements IndexedSlotMarker {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractIndexedSlot() {
        super(0);
    }
}
