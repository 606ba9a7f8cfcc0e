package app.core;

import androidx.media3.common.FlagSet;

/** The set of event flags that a listener is told of at once (media3's FlagSet). */
public final class Rsei5QnWsLIqBqc {
    public final FlagSet flags;

    public Rsei5QnWsLIqBqc(FlagSet flags) {
        this.flags = flags;
    }
}
