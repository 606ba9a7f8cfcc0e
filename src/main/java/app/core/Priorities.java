package app.core;

/** Compares two mutation priorities (their ordinals): negative, zero or positive as the first is lower, equal or higher. */
public final class Priorities {
    private Priorities() {
    }

    public static int compare(int priority, int other) {
        return Integer.compare(priority, other);
    }
}
