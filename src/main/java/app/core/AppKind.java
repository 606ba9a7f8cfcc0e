package app.core;

import android.content.ComponentName;

/** The launcher apps that an app record can stand for; MAIN is the launcher's own home activity (settings' uninstall). */
public final class AppKind {
    public static final ComponentName MAIN = new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");

    private AppKind() {
    }
}
