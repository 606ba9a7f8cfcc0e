package app.core;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;

import java.util.List;

/**
 * Starts a launcher item's app for its user through the system's launcher apps service (what
 * AppEntry.launch is handed; ActivityStarter is the static helper of another role). Without a
 * component the package's first launcher activity is started.
 */
public final class EntryStarter {
    public final LauncherApps launcherApps;

    public EntryStarter(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    public void startActivity(PackageKey key, ComponentName component, Rect bounds, Bundle options) {
        ComponentName target = component;
        if (target == null) {
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(key.packageName, key.user);
            if (activities.isEmpty()) {
                throw new IllegalStateException("No launcher activity in " + key.packageName);
            }
            target = activities.get(0).getComponentName();
        }
        launcherApps.startMainActivity(target, key.user, bounds, options);
    }

    /** Starts the pinned shortcut shortcutId of the key's package for the key's user (a shortcut entry's launch). */
    public void startShortcut(PackageKey key, String shortcutId, Rect bounds, Bundle options) {
        launcherApps.startShortcut(key.packageName, shortcutId, bounds, options, key.user);
    }
}
