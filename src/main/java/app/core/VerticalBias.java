/*
 * Immutable wrapper around a float bias, with value-based equality and hashing.
 */
package app.core;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(final float bias) {
        this.bias = bias;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof VerticalBias)) return false;

        final VerticalBias vertical = (VerticalBias) o;

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode, so equal objects always hash alike.
        return Float.compare(bias, vertical.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return MathUtils.appendToString(new StringBuilder("Vertical(bias="), bias, ')');
    }
}
