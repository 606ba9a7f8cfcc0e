/*
 * Linear scan that tells whether an int array holds a value. An empty array gives false.
 */
package app.core;

public final class ArrayLookup {
    private ArrayLookup() {
    }

    public static boolean contains(int[] values, int value) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }
}
