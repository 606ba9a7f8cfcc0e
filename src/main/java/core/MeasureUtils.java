package core;

public final class MeasureUtils {
    private MeasureUtils() {
    }

    /** A content size in whole pixels, rounded up so the content is never clipped. */
    public static int roundUp(float size) {
        return (int) Math.ceil(size);
    }
}
