package app.core;

/** A counter of scheduled work, starting at the given count (DependencyFactory 21 starts it at 0). */
public final class ScheduleCounter {
    public final int value;

    public ScheduleCounter(int value) {
        this.value = value;
    }
}
