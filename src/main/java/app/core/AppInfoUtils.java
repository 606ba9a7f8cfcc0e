package app.core;

import android.content.pm.ApplicationInfo;
import android.os.Build;

/** Facts about an installed app that its list entry keeps among its flags (ActivityMerger). */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /**
     * Whether the app is archived (Android 15: its code is gone, it is installed again when opened); its entry
     * carries flag 8192, and its icon is drawn as an outline (AppIconLoader).
     */
    public static boolean isFlagged(ApplicationInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && info.isArchived;
    }
}
