package app.core;

/** Monotonic time in nanoseconds, for measuring how long calls take. */
public final class NanoClock {
    private NanoClock() {
    }

    public static long now() {
        return System.nanoTime();
    }
}
