package app.core;

/** A text range packed into a long: start in the high 32 bits, end in the low 32 (BitmapScaler.packRange). */
public final class RangeSpec {
    public final long packedValue;

    public RangeSpec(long packedValue) {
        this.packedValue = packedValue;
    }

    public int getStart() {
        return (int) (packedValue >> 32);
    }

    public int getEnd() {
        return (int) packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RangeSpec && ((RangeSpec) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
