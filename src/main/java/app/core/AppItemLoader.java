package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;

/**
 * Builds the stored app row of a launcher activity (ActivityMerger is the one): anew when previous is null,
 * else rebuilt keeping what the user set on previous; force deduces the categories again.
 */
public interface AppItemLoader {
    AppIcon buildIcon(LauncherActivityInfo info, PackageInfo packageInfo, AppIcon previous, boolean force);
}
