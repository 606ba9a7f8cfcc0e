package app.core;

/**
 * The channel's segment helpers (ChannelSegmentCreator makes a segment after another): INSTANCE is
 * the segment that stands for none, before the first one, with id -1 and no channel.
 */
public final class ChannelSegmentFunctions {
    public static final ChannelSegment INSTANCE = new ChannelSegment(-1, null, null, 0);

    private ChannelSegmentFunctions() {
    }
}
