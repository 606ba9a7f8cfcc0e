package app.core;

/**
 * A screen that the app's theme (dralalio.launcher.theming.ThemeHost, through its listeners) tells
 * when the theme's resources change, so that it redraws with them (ThemeEditorFragment's preview).
 */
public interface ThemeHost {
    void onThemeResourcesChanged();
}
