package app.core;

/** A kotlin.time.Duration kept in a configuration's field, as its raw long. */
public final class Seconds {
    private Seconds() {
    }

    public static long create(long duration) {
        return duration;
    }
}
