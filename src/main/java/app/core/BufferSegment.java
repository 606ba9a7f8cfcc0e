package app.core;

/** One segment of a DataBuffer: bytes from pos up to limit, linked to the next segment. */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    /** Unlinks this segment and returns the one after it, or null. */
    public final BufferSegment pop() {
        BufferSegment result = next;
        next = null;
        return result;
    }
}
