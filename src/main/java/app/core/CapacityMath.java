/*
 * Static integer helpers that compute covering bit masks and grow, shrink or step table
 * capacities.
 */
package app.core;

public abstract class CapacityMath {

    public static final long[] masks = {-9187201950435737345L, -1};

    static {
        new Observer(0);
    }

    // Smallest all-ones bit mask that covers n.
    public static final int bitMask(int n) {
        // Example: n = 5 has 29 leading zeros, so -1 >>> 29 gives 7; zero or negative n gives 0.
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    public static final int growCapacity(int currentCapacity) {
        // Adds about a seventh: 14 becomes 14 + 13/7 = 15, and 7 is treated as 8, giving 8.
        return currentCapacity + ((currentCapacity == 7 ? 8 : currentCapacity) - 1) / 7;
    }

    public static final int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }

    public static final int shrinkCapacity(int capacity) {
        // Removes an eighth, so 16 gives 14, while 7 maps straight to 6.
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }
}
