package app.core;

import android.content.pm.PackageManager;

import java.util.function.Supplier;

/**
 * What the app list's activity lookups run against (ActivityListModel): the package manager, the profiles (a
 * UserCache), the launcher apps service (a LauncherAppsWrapper), and the manager that TaskRunner 6 hands out.
 */
public final class ManagerHost {
    public final PackageManager packageManager;
    public final Object userCache;
    public final Object launcherApps;
    public final Supplier<Object> manager;

    public ManagerHost(PackageManager packageManager, Object userCache, Object launcherApps, Supplier<Object> manager) {
        this.packageManager = packageManager;
        this.userCache = userCache;
        this.launcherApps = launcherApps;
        this.manager = manager;
    }
}
