package app.core;

/**
 * An int array built by IntArrayBuilder.
 */
public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }
}
