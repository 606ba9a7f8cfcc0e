package app.core;

/**
 * A scroll to pass on to a scroll controller (HomeLaunchCoroutine): the offset packs the x and y
 * distances as two floats (x in the high 32 bits, y in the low 32 bits), and a reversed request
 * scrolls the other way.
 */
public final class ScrollRequest {
    public final long offset;
    public final boolean reversed;

    public ScrollRequest(long offset, boolean reversed) {
        this.offset = offset;
        this.reversed = reversed;
    }
}
