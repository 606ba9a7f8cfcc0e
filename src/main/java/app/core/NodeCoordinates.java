package app.core;

/**
 * Where a chain's innermost node sits in the window: its last node (tail), and its top left corner in window
 * coordinates, packed as an Offset is (x's float bits high, y's low).
 */
public final class NodeCoordinates {
    public AnimationEvaluator tail;
    public long windowPosition;

    /** relative (a packed offset in these coordinates) in window coordinates. */
    public long toWindowOffset(long relative) {
        float x = Float.intBitsToFloat((int) (windowPosition >> 32)) + Float.intBitsToFloat((int) (relative >> 32));
        float y = Float.intBitsToFloat((int) windowPosition) + Float.intBitsToFloat((int) relative);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
