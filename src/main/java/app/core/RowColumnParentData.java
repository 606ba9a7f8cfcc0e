/*
 * Holds a layout weight and fill flag with value-based equality, hashing and text form.
 */
package app.core;

public final class RowColumnParentData{
    public float weight;
    public boolean fill;

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof RowColumnParentData) {
                final RowColumnParentData key = (RowColumnParentData) other;
                // Float.compare treats two NaN weights as equal and tells 0.0 from -0.0, unlike
                // ==.
                if (Float.compare(weight, key.weight) == 0 && fill == key.fill) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Strings.combineHash(Float.hashCode(weight) * 31, 961, fill);
    }

    @Override
    public final String toString() {
        // crossAxisAlignment and flowLayoutData are always printed as null because the class
        // stores neither.
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill + ", crossAxisAlignment=null, flowLayoutData=null)";
    }
}
