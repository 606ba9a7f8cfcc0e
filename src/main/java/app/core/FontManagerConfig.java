package app.core;

import android.content.Context;

/** What a CounterHolder is made from: its context, event sink, switch, callback, timeout, clock and session store. */
public final class FontManagerConfig {
    public final Context context;
    public final EventSink eventSink;
    public final boolean enabled;
    public final FontPolicy callback;
    /** In milliseconds; Long.MIN_VALUE + 1 (C.TIME_UNSET) when not set. */
    public final long timeoutMs;
    public final FrameClock clock;
    public final Object sessionStore;

    public FontManagerConfig(Context context, EventSink eventSink, boolean enabled, FontPolicy callback,
                             long timeoutMs, FrameClock clock, Object sessionStore) {
        this.context = context;
        this.eventSink = eventSink;
        this.enabled = enabled;
        this.callback = callback;
        this.timeoutMs = timeoutMs;
        this.clock = clock;
        this.sessionStore = sessionStore;
    }
}
