package app.core;

/** The app shortcuts service as the container hands it out (LauncherShortcutManager is the one). */
public interface ShortcutManagerWrapper {
}
