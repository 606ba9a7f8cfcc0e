package app.core;

// Базовый интерфейс событий
/**
 * Also a theme listener: a row that registers with the theme's listeners (MediaHsiItem, with ThemeManager.listeners,
 * which ThemeHost tells as ThemeListeners) restarts (onStart) when the dark mode or the palette changes.
 */
public interface EventCallbacks extends ThemeListener {
    /**
     * Every callback is a no-op by default, so implementers override only what they need.
     */
    default void onStart() {}
    default void onStop() {}
    default void onChanged(int id, boolean active) {}
    default void onReset() {}

    @Override
    default void onDarkModeChanged() {
        onStart();
    }

    @Override
    default void onPaletteChanged() {
        onStart();
    }
}
