/*
 * Keeps primitive longs in an array that grows as values are appended, with size counting the used
 * slots and data possibly holding spare capacity past them. Equality, hash and text form look only
 * at the first size slots, so two lists with different capacities but the same values are equal
 * and hash alike.
 */
package app.core;

import java.util.Arrays;

public final class GrowableLongArray {
    public long[] data;
    public int size;

    public GrowableLongArray() {
        this(16);
    }

    public GrowableLongArray(int size) {
        // A capacity of 0 shares the common empty array instead of allocating one.
        this.data = (size == 0) ? EmptyArrays.LONG_ARRAY : new long[size];
    }

    public final void add(long value) {
        int newSize = this.size + 1;
        // Example: a full array of 16 grows to max(17, 24) = 24; starting from the empty array,
        // capacity goes 0, then 1, then 2, then 3.
        if (this.data.length < newSize) {
            // Grow by half of the current capacity, or just enough for the new element
            this.data = Arrays.copyOf(this.data, Math.max(newSize, (this.data.length * 3) / 2));
        }
        long[] array = this.data;
        int index = this.size;
        array[index] = value;
        this.size = index + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GrowableLongArray)) {
            return false;
        }
        GrowableLongArray list = (GrowableLongArray) obj;
        int count = this.size;
        if (list.size != count) {
            return false;
        }
        long[] values = this.data;
        long[] otherValues = list.data;
        IndexRange range = MathUtils.range(0, count);
        int index = range.first;
        int last = range.last;
        while (true) {
            if (index > last) {
                return true;
            }
            if (values[index] != otherValues[index]) {
                return false;
            }
            if (index == last) {
                return true;
            }
            index++;
        }
    }

    @Override
    public final int hashCode() {
        long[] values = this.data;
        int count = this.size;
        int hash = 0;
        for (int i = 0; i < count; i++) {
            // Each element's hash is scaled by 31 and summed, so the same values in another order
            // give the same hash.
            hash += Long.hashCode(values[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        long[] values = this.data;
        int count = this.size;
        int index = 0;
        while (true) {
            // Example: values 1 and 2 print as "[1, 2]", and an empty list prints "[]".
            if (index >= count) {
                sb.append("]");
                break;
            }
            long value = values[index];
            if (index != -1) {
                if (index != 0) {
                    sb.append(", ");
                }
                sb.append(value);
                index++;
            } else {
                sb.append("...");
                break;
            }
        }
        return sb.toString();
    }
}
