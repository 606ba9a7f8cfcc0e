/*
 * Holds two shared long timing values, both computed once in the static initializer.
 */
package app.core;

import kotlin.time.DurationUnit;

public final class TimeoutDefaults {
    public static final TimeoutDefaults INSTANCE = new TimeoutDefaults();
    public static final long retryDelaySeconds;
    public static final long timeoutSeconds;

    static {
        int flags = DurationSupport.flags;
        // Both fields get the same value, CursorUtils.duration of 4 seconds.
        timeoutSeconds = CursorUtils.duration(4, DurationUnit.SECONDS);
        retryDelaySeconds = CursorUtils.duration(4, DurationUnit.SECONDS);
    }
}
