/*
 * Holds the timing, location, segment and sample-table values of one media chunk in final fields,
 * with withLocation as the only way to derive a changed instance.
 */
package app.core;

public final class MediaChunkInfo {

    public final int kind;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long timestamp;
    public final Context4 location;
    public final int count;
    public final MediaSegment[] segments;
    public final int sampleCount;
    public final long[] offsets;
    public final long[] sizes;

    public MediaChunkInfo(
            int kind,
            int flags,
            long startTime,
            long endTime,
            long duration,
            long timestamp,
            Context4 location,
            int count,
            MediaSegment[] segments,
            int sampleCount,
            long[] offsets,
            long[] sizes
    ) {
        this.kind = kind;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.timestamp = timestamp;
        this.location = location;
        this.count = count;
        // The arrays are stored as passed, not copied, so later writes by the caller show through
        // this object.
        this.segments = segments;
        this.sampleCount = sampleCount;
        this.offsets = offsets;
        this.sizes = sizes;
    }

    /**
     * Copies every other field unchanged, so the copy and this instance share the same segments,
     * offsets and sizes arrays; a write to one is visible through both.
     */
    public MediaChunkInfo withLocation(Context4 location) {
        return new MediaChunkInfo(
                this.kind,
                this.flags,
                this.startTime,
                this.endTime,
                this.duration,
                this.timestamp,
                location,
                this.count,
                this.segments,
                this.sampleCount,
                this.offsets,
                this.sizes
        );
    }
}
