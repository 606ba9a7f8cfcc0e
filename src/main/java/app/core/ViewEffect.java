package app.core;

/**
 * Three values together, as Kotlin's Triple: a haptic effect's (SDK level, label, constant), or a
 * fetch step's (version, holder, state).
 */
public final class ViewEffect {
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewEffect(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
