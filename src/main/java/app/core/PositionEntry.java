package app.core;

import java.util.function.Supplier;

/** An item at an index; its text is made when it is read (item.get()). */
public final class PositionEntry {
    public final int index;
    public final Supplier<?> item;

    public PositionEntry(int index, Supplier<?> item) {
        this.index = index;
        this.item = item;
    }
}
