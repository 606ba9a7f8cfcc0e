package app.core;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

import java.util.function.Supplier;

/**
 * What the app list's activity lookups run against (ActivityListModel): the package manager, the profiles (a
 * UserCache), the launcher apps service (a LauncherAppsWrapper), the manager that TaskRunner 6 hands out (the app
 * item loader), and, for a package whose icon changed, the loaded items (the app model, AppSearchController), the
 * icon cache whose badged icons are drawn again, and the database whose stored shortcuts are cleared.
 */
public final class ManagerHost {
    public final PackageManager packageManager;
    public final Object userCache;
    public final Object launcherApps;
    public final Supplier<Object> manager;
    public final Object searchController;
    public final IconCache iconRefresher;
    public final Database database;

    public ManagerHost(PackageManager packageManager, Object userCache, Object launcherApps, Supplier<Object> manager,
            Object searchController, IconCache iconRefresher, Database database) {
        this.packageManager = packageManager;
        this.userCache = userCache;
        this.launcherApps = launcherApps;
        this.manager = manager;
        this.searchController = searchController;
        this.iconRefresher = iconRefresher;
        this.database = database;
    }
}
