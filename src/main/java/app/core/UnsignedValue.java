package app.core;

/** A byte read as an unsigned number: bits holds 0 to 255. */
public final class UnsignedValue {
    public final long bits;

    public UnsignedValue(byte value) {
        this.bits = value & 0xFFL;
    }
}
