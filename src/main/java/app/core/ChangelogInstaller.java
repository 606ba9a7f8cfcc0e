package app.core;

/**
 * The content that ViewActionDispatcher 23 recomposes: (InstallTarget, ShortcutTarget, composer, changed flags), as a
 * composable's restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
 */
public final class ChangelogInstaller {
    private ChangelogInstaller() {
    }

    public static void install(InstallTarget target, ShortcutTarget shortcut, ComposerAdapter composer, int changed) {
    }
}
