package app.core;

/**
 * What a load hands back, in the forms its callers build: two lists (the batched and the posted
 * notifications), one node for a text builder, or the data of one media load (data and track type, the
 * track's format and selection, and the time span it covers, in microseconds).
 */
public final class LoadResult {
    public final Object first;
    public final Object second;
    public final Object node;
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeUs;
    public final long mediaEndTimeUs;

    private LoadResult(Object first, Object second, Object node, int dataType, int trackType, Object trackFormat,
                       int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        this.first = first;
        this.second = second;
        this.node = node;
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeUs = mediaStartTimeUs;
        this.mediaEndTimeUs = mediaEndTimeUs;
    }

    public LoadResult(Object first, Object second) {
        this(first, second, null, 0, -1, null, 0, null, 0L, 0L);
    }

    public LoadResult(Object node) {
        this(null, null, node, 0, -1, null, 0, null, 0L, 0L);
    }

    public LoadResult(int dataType, int trackType, Object trackFormat, int trackSelectionReason,
                      Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        this(null, null, null, dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                mediaStartTimeUs, mediaEndTimeUs);
    }
}
