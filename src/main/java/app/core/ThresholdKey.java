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

    /** Whether a failed trigger registration is told apart by its error (retried, or its URI dropped). */
    public static final LazyFlagCache KEY_LIMIT = new LazyFlagCache("measurement.trigger_registration_error_handling", Boolean.TRUE, null);

    /** The longest back-off, in seconds, before a failed trigger registration is no longer retried. */
    public static final LazyFlagCache MAX_RETRY_DELAY = new LazyFlagCache("measurement.trigger_registration_max_retry_delay", 64, null);

    private ThresholdKey() {
    }
}
