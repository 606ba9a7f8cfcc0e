package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

/** The companion of Filters, one shared instance. */
public final class FilterCompanion {

    /**
     * Whether the stored row of a launcher activity is out of date (ActivityListModel): its package was
     * updated or installed again after the row was written. The activity, the user, the adapter, the time
     * and the flag are not read.
     */
    public static boolean needsUpdate(LauncherActivityInfo info, AppIcon icon, PackageInfo packageInfo, UserHandle user,
            CompatAdapter adapter, long time, boolean flag) {
        return PackageTimes.getLastUpdateTime(packageInfo) != icon.lastUpdateTime
                || packageInfo.firstInstallTime != icon.installTime;
    }
}
