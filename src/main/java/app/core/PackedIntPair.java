package app.core;

/**
 * Two ints packed in one long, x in the high half and y in the low half (ValueConverter 10 and 11
 * convert it to and from a FloatPair). PackedOffset packs float bits, and LongPair holds two whole
 * longs: other roles.
 */
public final class PackedIntPair {
    public final long longBits;

    public PackedIntPair(long longBits) {
        this.longBits = longBits;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackedIntPair && ((PackedIntPair) o).longBits == longBits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(longBits);
    }
}
