package app.core;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/** The version code of an installed package, on every API level (AndroidX's PackageInfoCompat). */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static long getVersionCode(PackageInfo packageInfo) {
        return PackageInfoCompat.getLongVersionCode(packageInfo);
    }
}
