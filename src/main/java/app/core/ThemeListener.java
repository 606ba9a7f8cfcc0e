package app.core;

/**
 * Told when the app theme changes: dark mode switched, or a new colour palette applied.
 */
public interface ThemeListener {
    void onDarkModeChanged();

    void onPaletteChanged();
}
