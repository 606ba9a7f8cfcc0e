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

    /**
     * The remote configuration's flag key as a Boolean (a screen asks whether to show a feature, e.g. the advanced
     * settings' uninstall row); null when the configuration holds no such value.
     */
    public static Object get(String key) {
        return ((RemoteConfig) org.koin.java.KoinJavaComponent.get(RemoteConfig.class)).getBoolean(key);
    }
}
