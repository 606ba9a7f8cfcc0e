package app.core;

/**
 * A size as Compose boxes it: two floats packed in one long, width in the high 32 bits and height
 * in the low ones (packedValue; ValueConverter reads the same bits as color). Two NaNs
 * (0x7fc00000_7fc00000) mark an unspecified size. Equal when the packed bits are.
 */
public final class ColorCache {
    public static final long UNSPECIFIED = 0x7fc00000_7fc00000L;

    public final long packedValue;
    public final long color;

    public ColorCache(long packedValue) {
        this.packedValue = packedValue;
        this.color = packedValue;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    /** No area: the width or the height is at most 0. An unspecified size has no area to ask about. */
    public static boolean isEmpty(long packedValue) {
        if (packedValue == UNSPECIFIED) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) (packedValue >> 32)) <= 0f
                || Float.intBitsToFloat((int) packedValue) <= 0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorCache && ((ColorCache) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
