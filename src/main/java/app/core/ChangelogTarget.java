package app.core;

/**
 * The changelog content's state that ViewActionDispatcher 4 recomposes (BindingModuleInstaller.install with a
 * ShortcutTarget). No file shows what it holds.
 */
public final class ChangelogTarget {
}
