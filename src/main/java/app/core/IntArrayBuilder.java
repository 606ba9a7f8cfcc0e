/*
 * Growable int buffer; snapshot copies only the first size entries into an IntArrayHolder.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] values;
    public int size;

    @Override
    public final Object snapshot() {
        int[] copy = Arrays.copyOf(this.values, this.size);
        return new IntArrayHolder(copy);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        if (this.values.length >= capacity) {
            return;
        }
        // Doubles the length unless the request is larger: length 4 asking 5 grows to 8, asking 10
        // grows to 10; length 0 jumps straight to the request.
        int grown = this.values.length * 2;
        if (capacity >= grown) {
            grown = capacity;
        }
        this.values = Arrays.copyOf(this.values, grown);
    }
}
