package app.core;

/** The ripple alpha values that a ViewStateController draws with, copied from its SettingsFlags (TaskDispatcher4 19). */
public final class AlarmState {
    public final float kind;
    public final float secondary;
    public final float primary;
    public final float tertiary;

    public AlarmState(float kind, float secondary, float primary, float tertiary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }
}
