/*
 * Function-reference object for ChannelSegmentFunctions.createSegment: given a segment id and the
 * previous segment, it builds the next ChannelSegment.
 */
package app.core;

public final class ChannelSegmentCreator extends AdaptedFunctionReference implements ContinuationInterface {
    public static final ChannelSegmentCreator CREATE_SEGMENT = new ChannelSegmentCreator(2, ChannelSegmentFunctions.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ChannelSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ChannelSegment previous = (ChannelSegment) obj2;
        ChannelSegment channelSegment = ChannelSegmentFunctions.INSTANCE;
        // The new segment takes the given id, links back to previous and reuses its owner; the
        // last argument is 0.
        return new ChannelSegment(longValue, previous, previous.owner, 0);
    }
}
