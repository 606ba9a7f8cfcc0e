package app.core;

/** The channel that a segment's cells belong to (ChannelSegment.owner). */
public interface ChannelOwner {
    /** The element at this index of the channel was cleaned out of its receive cell. */
    void onSegmentRemoved(long index);
}
