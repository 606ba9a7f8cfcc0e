package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** kotlinx's Channel() factory as the compiled code calls it, with its default-argument mask. */
public final class EventChannels {
    private EventChannels() {
    }

    /**
     * A channel of the given capacity (Integer.MAX_VALUE: unlimited). overflow is the ordinal of the
     * BufferOverflow policy; mask bit 2 marks it as not given (SUSPEND), bit 4 the undelivered-element
     * callback (none).
     */
    public static Channel create(int capacity, int overflow, int mask) {
        BufferOverflow policy = (mask & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow];
        return ChannelKt.Channel(capacity, policy, null);
    }
}
