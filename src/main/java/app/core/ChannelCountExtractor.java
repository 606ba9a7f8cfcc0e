package app.core;

import java.util.function.Function;

/** The channel count of an AudioFormat channel mask (the number of channels set in it), as a sort key. */
public final class ChannelCountExtractor implements Function {
    public final int kind;

    public ChannelCountExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object channelMask) {
        return Integer.bitCount((Integer) channelMask);
    }
}
