package app.core;

import androidx.media3.common.FlagSet;

/** Collects the event flags of one listener until they are handed on (media3's FlagSet.Builder). */
public final class EventFlagsBuilder {
    public final FlagSet.Builder builder = new FlagSet.Builder();

    /** The flags collected so far. */
    public EventFlags build() {
        return new EventFlags(builder.build());
    }
}
