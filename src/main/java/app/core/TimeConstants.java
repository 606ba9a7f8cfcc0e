/*
 * Shared defaults: zero flags and a timeout built by Durations.of(0, 0, 15).
 */
package app.core;

public abstract class TimeConstants {
    public static final int DEFAULT_FLAGS;
    public static final long DEFAULT_TIMEOUT;

    static {
        DEFAULT_FLAGS = 0;
        DEFAULT_TIMEOUT = Durations.of(0, 0, 15);
    }
}
