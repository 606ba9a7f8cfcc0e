package app.core;

/**
 * The state that a ViewStateController reads from its tree (ViewStateKeys.STATE) when it has one: the four alpha
 * values of its ripple (TaskDispatcher4 19 copies them into the controller's AlarmState).
 */
public class SettingsFlags extends LayoutState {
    public final float kind;
    public final float secondary;
    public final float primary;
    public final float tertiary;

    public SettingsFlags(float kind, float secondary, float primary, float tertiary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }
}
