package app.core;

import kotlin.time.Duration;

/**
 * Read by holders of Kotlin durations so that Kotlin's Duration class is set up before they make
 * their values (TimeoutDefaults, ActivityResultDispatcher).
 */
public final class DurationSupport {
    public static final int flags;
    public static final int classInit;

    static {
        Duration.Companion.getClass();
        flags = 0;
        classInit = 0;
    }

    private DurationSupport() {
    }
}
