package app.core;

import android.content.pm.PackageInfo;

/**
 * Install and update times of a package.
 */
public final class PackageTimes {
    private PackageTimes() {
    }

    public static long getLastUpdateTime(PackageInfo packageInfo) {
        return packageInfo.lastUpdateTime;
    }
}
