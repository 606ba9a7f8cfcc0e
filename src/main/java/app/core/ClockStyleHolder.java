package app.core;

/** Holds the clock styles' companion, which the clock styles and tiles read when they are made. */
public final class ClockStyleHolder {
    public static final ClockStyleHolder Companion = new ClockStyleHolder();

    private ClockStyleHolder() {
    }
}
