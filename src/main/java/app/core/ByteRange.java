package app.core;

/** A byte range of a media resource: start, length (-1 when unbounded) and the uri it belongs to, if any. */
public final class ByteRange implements FrameRef {
    public final long start;
    public final long length;
    public final String uri;

    public ByteRange(long start, long length, String uri) {
        this.start = start;
        this.length = length;
        this.uri = uri;
    }

    /** The same range as media3's RangedUri (a null uri is the representation's own base uri, ""). */
    @Override
    public androidx.media3.exoplayer.dash.manifest.RangedUri toRangedUri() {
        return new androidx.media3.exoplayer.dash.manifest.RangedUri(uri, start, length);
    }
}
