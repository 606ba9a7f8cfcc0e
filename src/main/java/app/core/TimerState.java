package app.core;

/** The progress at which a timer's text next ticks a haptic (TimerTextUpdater): 0 at first, then each 2% step. */
public final class TimerState {
    public float threshold;
}
