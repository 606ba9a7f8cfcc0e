package app.core;

/** A byte range of a media resource: start, length (-1 when unbounded) and the uri it belongs to, if any. */
public final class ByteRange {
    public final long start;
    public final long length;
    public final String uri;

    public ByteRange(long start, long length, String uri) {
        this.start = start;
        this.length = length;
        this.uri = uri;
    }
}
