package app.core;

import androidx.media3.common.FlagSet;

/** The set of event flags that a listener is told of at once (media3's FlagSet). */
public final class EventFlags {
    public final FlagSet flags;

    public EventFlags(FlagSet flags) {
        this.flags = flags;
    }
}
