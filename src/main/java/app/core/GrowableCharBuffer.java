package app.core;

import java.util.Arrays;

public final class GrowableCharBuffer extends CharBufferBase {

    public char[] chars;

    public int length;

    @Override
    public int length() {
        return this.length;
    }

    /**
     * Ensures that [chars] has a capacity of at least [minCapacity],
     * expanding it if necessary while preserving its contents.
     */
    @Override
    public void ensureCapacity(int minCapacity) {
        if (chars.length < minCapacity) {
            // Doubles unless more is requested: capacity 16 with minCapacity 20 grows to 32, and
            // minCapacity 100 grows to 100.
            int newCapacity = Math.max(minCapacity, chars.length * 2);
            chars = Arrays.copyOf(chars, newCapacity);
        }
    }

    @Override
    public Object snapshot() {
        // Copies only the first length chars and drops the unused capacity.
        return Arrays.copyOf(chars, length);
    }
}
