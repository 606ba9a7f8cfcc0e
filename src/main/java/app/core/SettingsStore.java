package app.core;

/** The settings store that the container hands out under this type (ThemeSettingsStore is one). */
public interface SettingsStore {
}
