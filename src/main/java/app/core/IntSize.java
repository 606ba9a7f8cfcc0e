/*
 * An int pair typed as a size, adding nothing to IntPair.
 */
package app.core;

public final class IntSize extends IntPair {
    public IntSize(int i, int i2) {
        super(i, i2);
    }
}
