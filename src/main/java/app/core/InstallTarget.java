package app.core;

/**
 * The install content's state that ViewActionDispatcher 23 recomposes (ChangelogInstaller.install with a
 * ShortcutTarget). No file shows what it holds.
 */
public final class InstallTarget {
}
