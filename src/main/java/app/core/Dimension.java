/*
 * Wraps a dp length as a value: equality goes by the float, and toString appends ".dp", so 2.5
 * reads "2.5.dp".
 */
package app.core;

/** A length in dp. */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare counts NaN as equal to NaN but 0.0 as unequal to -0.0, which keeps equals
        // consistent with Float.hashCode.
        return other instanceof Dimension && Float.compare(((Dimension) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + ".dp";
    }
}
