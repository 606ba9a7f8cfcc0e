package app.core;

/** Gives the settings screen that the home screen's clock opens its calendar settings on. */
public interface SettingsNavigator {
    SettingsScreen2 getSettingsScreen();
}
