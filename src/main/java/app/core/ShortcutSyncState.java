package app.core;

import java.util.Set;

/**
 * What one run of the shortcut sync (ActionDispatcher 2) works with: the packages whose shortcuts
 * changed, where the system's shortcuts come from, the Shortcut table, the users, the factory of
 * shortcut rows, and whether matched rows are rewritten even when unchanged.
 */
public final class ShortcutSyncState {
    public final Set packages;
    public final ActivityIconSource iconSource;
    public final PageHandlers handlers;
    public final Object userCache;
    public final Object shortcutHelper;
    public final boolean forceUpdate;

    public ShortcutSyncState(Set packages, ActivityIconSource iconSource, PageHandlers handlers, Object userCache,
            Object shortcutHelper, boolean forceUpdate) {
        this.packages = packages;
        this.iconSource = iconSource;
        this.handlers = handlers;
        this.userCache = userCache;
        this.shortcutHelper = shortcutHelper;
        this.forceUpdate = forceUpdate;
    }
}
