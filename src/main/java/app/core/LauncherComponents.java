package app.core;

import android.content.ComponentName;

/** The launcher's own activity, as the app table stores it (LauncherWorker 0 looks its row up). */
public final class LauncherComponents {
    public static final ComponentName component = new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");

    private LauncherComponents() {
    }
}
