package app.core;

import android.content.pm.ApplicationInfo;

/** Reads application flags. */
public final class AppFlags {
    private AppFlags() {
    }

    /** Whether the app is suspended (its icon is shown greyed out); false without info. */
    public static boolean isSuspended(ApplicationInfo info) {
        return info != null && (info.flags & ApplicationInfo.FLAG_SUSPENDED) != 0;
    }
}
