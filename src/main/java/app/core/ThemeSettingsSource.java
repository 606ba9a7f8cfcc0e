package app.core;

import android.content.Context;

/**
 * The theme settings' labels and dark-theme choice as the container hands them out (ThemeSettings3,
 * ServiceFactory2's definition); LauncherPreferences resolves it for the global settings page, which reads
 * the theme (a ThemeManager), the label of a background colour mode and the context the labels come from.
 */
public interface ThemeSettingsSource {
    Object getThemeManager();

    CharSequence labelFor(int colorType);

    Context getContext();
}
