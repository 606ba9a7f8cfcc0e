package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/** A Sesame shortcut whose target is resolved through its host (LauncherWorker 9): by the action's category and the shortcut's package. */
public final class ShortcutRequest {
    public final Host host;
    public final ShortcutAction action;
    public final SesameShortcut shortcut;

    public ShortcutRequest(Host host, ShortcutAction action, SesameShortcut shortcut) {
        this.host = host;
        this.action = action;
        this.shortcut = shortcut;
    }

    /** What resolves a shortcut's target. */
    public interface Host {
        Object resolveShortcut(String category, String packageName);
    }
}
