package app.core;

/**
 * The two values that each settings view model sets when it is made (LauncherViewModel: 2 and 5);
 * they are shared by all instances.
 */
public final class SettingsDefaults {
    public static int primaryValue;
    public static int secondaryValue;

    private SettingsDefaults() {
    }
}
