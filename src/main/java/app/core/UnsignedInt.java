/*
 * Wraps an int whose 32 bits are read as unsigned; equality and hashing use the raw bits.
 */
package app.core;

/** A kotlin.UInt: the 32 bits of an unsigned number. */
public final class UnsignedInt {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedInt && ((UnsignedInt) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        // Prints the unsigned value, so a data of -1 shows as 4294967295.
        return Integer.toUnsignedString(data);
    }
}
