package app.core;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The Sesame bridge: whether Sesame is installed and answers, and a shortcut of it as an action (its first). */
public final class SesameBridge implements SesameAccess {
    public final android.content.Context context;

    public SesameBridge(android.content.Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        return context.getPackageManager().getLaunchIntentForPackage(SesameFrontend.SESAME_PACKAGE) != null;
    }

    public Object toAction(SesameShortcut shortcut) {
        return shortcut.actions.isEmpty() ? null : shortcut.actions.get(0);
    }
}
