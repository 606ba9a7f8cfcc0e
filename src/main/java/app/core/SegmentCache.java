package app.core;

/** Takes back segments whose bytes have all been read. */
public final class SegmentCache {
    private SegmentCache() {
    }

    public static void recycle(BufferSegment segment) {
        segment.pos = 0;
        segment.limit = 0;
        segment.next = null;
    }
}
