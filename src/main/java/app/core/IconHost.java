package app.core;

/** What resolves a Sesame shortcut's icon (LauncherWorker 9, for ShortcutLaunchItem.createIcon): by the action's category and the shortcut's package. */
public interface IconHost {
    Object resolveShortcut(String category, String packageName);
}
