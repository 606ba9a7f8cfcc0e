package app.core;

import android.content.ComponentName;

/** Which launcher app an app record stands for; MAIN is the launcher's own entry (its home activity). */
public enum AppKind {
    MAIN(new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"));

    /** The kind's launcher activity. */
    public final ComponentName componentName;

    AppKind(ComponentName componentName) {
        this.componentName = componentName;
    }
}
