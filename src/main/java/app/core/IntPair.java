/*
 * Holds two int values that are set once and never change.
 */
package app.core;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
