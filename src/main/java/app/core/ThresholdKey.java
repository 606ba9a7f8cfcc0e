package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics flags: registeredFlags lists every LazyFlagCache whose cached value is refreshed
 * together, off the main thread, when one of them is read there (LazyFlagCache.getValue).
 */
public final class ThresholdKey {
    public static final List<LazyFlagCache> registeredFlags = new CopyOnWriteArrayList<>();

    /** How long after the last screen view, in milliseconds, the session's interval has elapsed. */
    public static final LazyFlagCache MIN_INTERVAL = new LazyFlagCache("measurement.min_session_interval_millis", 10_000L, null);

    private ThresholdKey() {
    }
}
