package app.core;

import android.util.Half;

/**
 * A colour packed into a long the way Compose packs it: an sRGB colour holds ARGB in the high
 * 32 bits and colour space 0 in the low 6; any other colour space holds three half floats
 * (bits 63-48, 47-32, 31-16), a 10-bit alpha (bits 15-6) and the colour space id (bits 5-0).
 */
public final class PackedCoords {
    /** The unspecified colour: no components, colour space id 16. */
    public static final long UNSPECIFIED = 0x10L;
    public static final long defaultValue = UNSPECIFIED;
    public static final int DEFAULT_CODE = 0;

    public final long packedValue;

    public PackedCoords(long packedValue) {
        this.packedValue = packedValue;
    }

    private static boolean isSrgb(long value) {
        return (value & 0x3FL) == 0L;
    }

    public static float unpackX(long value) {
        return isSrgb(value) ? ((value >>> 48) & 0xFF) / 255.0f : Half.toFloat((short) ((value >>> 48) & 0xFFFF));
    }

    public static float unpackY(long value) {
        return isSrgb(value) ? ((value >>> 40) & 0xFF) / 255.0f : Half.toFloat((short) ((value >>> 32) & 0xFFFF));
    }

    public static float unpackZ(long value) {
        return isSrgb(value) ? ((value >>> 32) & 0xFF) / 255.0f : Half.toFloat((short) ((value >>> 16) & 0xFFFF));
    }

    public static float unpackAlpha(long value) {
        return isSrgb(value) ? ((value >>> 56) & 0xFF) / 255.0f : ((value >>> 6) & 0x3FF) / 1023.0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedCoords && ((PackedCoords) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
