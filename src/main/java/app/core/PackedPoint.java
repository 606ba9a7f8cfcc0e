package app.core;

/**
 * Two non-negative ints packed in one long, width in the high half and height in the low half
 * (ValueConverter 12 and 13 convert it to and from a FloatPair).
 */
public final class PackedPoint {
    public final long wrapped;

    public PackedPoint(long wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedPoint && ((PackedPoint) o).wrapped == wrapped;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(wrapped);
    }
}
