package app.core;

/**
 * The pinned shortcuts (LauncherTaskContinuation 9 and 10): the shortcuts' table and the mapper that turns one of
 * its rows into the launcher's shortcut.
 */
public final class PinnedShortcutManager {
    public RoomShortcuts roomShortcuts;
    public ShortcutMapper shortcutMapper;

    /** Turns a stored shortcut row into the launcher's shortcut. */
    public interface ShortcutMapper {
        Object map(RoomShortcut shortcut);
    }
}
