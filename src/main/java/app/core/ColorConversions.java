package app.core;

/** Colour conversions into the packed form of PackedCoords. */
public final class ColorConversions {
    private ColorConversions() {
    }

    /** An sRGB ARGB colour packed: ARGB in the high 32 bits, colour space 0 in the low bits. */
    public static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }
}
