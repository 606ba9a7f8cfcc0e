package app.core;

/**
 * A text size packed into a long: its unit type in the high 32 bits (UNIT_TYPES, by index), its value
 * as float bits in the low 32.
 */
public final class PackedUnit {
    /** Unspecified, sp, em. */
    public static final UnitType[] UNIT_TYPES = {new UnitType(0L), new UnitType(1L << 32), new UnitType(2L << 32)};

    public final long packedValue;

    public PackedUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static PackedUnit of(UnitType type, float value) {
        return new PackedUnit(type.type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedUnit && ((PackedUnit) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
