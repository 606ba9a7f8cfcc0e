package app.core;

/**
 * Two ints packed in one long, x in the high half and y in the low half (ValueConverter 10 and 11
 * convert it to and from a FloatPair). LongPair, a pair of two whole longs, is another role.
 */
public final class PackedOffset {
    public final long longBits;

    public PackedOffset(long longBits) {
        this.longBits = longBits;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedOffset && ((PackedOffset) o).longBits == longBits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(longBits);
    }
}
