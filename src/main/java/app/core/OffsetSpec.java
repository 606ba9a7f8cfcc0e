package app.core;

/** An x/y offset packed into a long: the float bits of x in the high 32, of y in the low 32. */
public final class OffsetSpec {
    public final long packedValue;

    public OffsetSpec(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetSpec && ((OffsetSpec) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
