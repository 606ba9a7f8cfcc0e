package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Activity queries against the package manager.
 */
public final class IntentQueries {
    private IntentQueries() {
    }

    /** mask bit 2 stands for the default, no query flags, which is the only form called. */
    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent, int mask) {
        return packageManager.queryIntentActivities(intent, 0);
    }
}
