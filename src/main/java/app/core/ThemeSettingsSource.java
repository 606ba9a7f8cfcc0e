package app.core;

/**
 * The theme settings' labels and dark-theme choice as the container hands them out (ThemeSettings3,
 * ServiceFactory2's definition); LauncherPreferences resolves it for the global settings page.
 */
public interface ThemeSettingsSource {
}
