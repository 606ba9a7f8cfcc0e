package app.core;

/**
 * A pointer position packed into one long: x's float bits in the high 32 bits, y's in the low 32 bits (the packing of
 * AppUtils.packFloats). The statics work on packed values; an instance boxes one.
 */
public final class PositionFormatter {
    /** Both halves NaN: a position that was never set. */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long wrapped;

    public PositionFormatter(long wrapped) {
        this.wrapped = wrapped;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** "Offset(x, y)", or "Offset.Unspecified" for an unset position. */
    public static String formatOffset(long packed) {
        if (packed == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + x(packed) + ", " + y(packed) + ')';
    }

    /** The distance of the position from the origin. */
    public static float getDistance(long packed) {
        float x = x(packed);
        float y = y(packed);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** The position a less b, each coordinate apart. */
    public static long minus(long a, long b) {
        return ((long) Float.floatToRawIntBits(x(a) - x(b)) << 32) | (Float.floatToRawIntBits(y(a) - y(b)) & 0xFFFFFFFFL);
    }

    @Override
    public String toString() {
        return formatOffset(wrapped);
    }
}
