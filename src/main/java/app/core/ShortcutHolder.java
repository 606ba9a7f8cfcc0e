package app.core;

import android.content.Context;

/**
 * What starts a launcher item's pinned shortcut (ShortcutAction2's launch, through its controller's
 * shortcutHolder), as the container makes it (DependencyFactory 24): the system's launcher apps of the
 * context are its host. Rule 2: the shortcut manager (NougatShortcutManager) keeps its own role.
 */
public final class ShortcutHolder {
    public final Context context;
    public final Callbacks callbacks;
    public final ThemeTarget themeTarget;
    public final CoroutineScope scope;
    public final Listener2 listener;
    public final AccessibilityNode apps;
    public final Clock2 clock;
    /** The system's launcher apps that start the shortcut. */
    public final LauncherAppsWrapper host;

    public ShortcutHolder(Context context, Callbacks callbacks, ThemeTarget themeTarget, CoroutineScope scope,
                          Listener2 listener, AccessibilityNode apps, Clock2 clock) {
        this.context = context;
        this.callbacks = callbacks;
        this.themeTarget = themeTarget;
        this.scope = scope;
        this.listener = listener;
        this.apps = apps;
        this.clock = clock;
        this.host = new LauncherAppsWrapper(context);
    }
}
