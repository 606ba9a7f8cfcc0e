package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The repository of the installed apps' entries, as the DI container builds it (ServiceFactory 4). */
public final class AppRepository implements LauncherDispatcher {
    public final Context context;
    public final AppInfoProvider appInfoProvider;
    public final IconCache iconCache;
    public final Database database;
    public final LauncherSettings launcherSettings;
    public final Marker5 marker5;
    public final ResourceHelper resourceHelper;
    public final Clock3 clock3;

    /** The stored icons (ShortcutIcon's repository reads them). */
    public IconCache getIconCache() {
        return iconCache;
    }

    public AppRepository(Context context, AppInfoProvider appInfoProvider, IconCache iconCache, Database database, LauncherSettings launcherSettings, Marker5 marker5, ResourceHelper resourceHelper, Clock3 clock3) {
        this.context = context;
        this.appInfoProvider = appInfoProvider;
        this.iconCache = iconCache;
        this.database = database;
        this.launcherSettings = launcherSettings;
        this.marker5 = marker5;
        this.resourceHelper = resourceHelper;
        this.clock3 = clock3;
    }

    /**
     * The launchable apps of every user profile (AppListLoader's launcher activities), one item per
     * package and profile; a package that is gone by the time it is read is skipped.
     */
    public List<AppItem> loadApps() {
        AppListLoader loader = new AppListLoader(context);
        PackageManager packageManager = context.getPackageManager();
        // The entries read the launcher's settings, the user profiles from the user cache (the container's Clock3) and
        // keep the database.
        ItemParams params = new ItemParams(context, iconCache, launcherSettings, marker5, clock3, database);
        LabelKeys labelKeys = new LabelKeys();
        Set<String> seen = new HashSet<>();
        List<AppItem> apps = new ArrayList<>();
        for (AppInfo app : AppListLoader.loadApps(loader, loader.packageFilter, null, null, null, 30)) {
            String packageName = app.componentName.getPackageName();
            if (!seen.add(packageName + "/" + app.userHandle)) {
                continue;
            }
            ApplicationInfo info;
            try {
                info = loader.launcherApps.getApplicationInfo(packageName, 0, app.userHandle);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            apps.add(new AppLoadEntry(info, packageManager, app.userHandle, params, labelKeys));
        }
        return apps;
    }

    /** The notification preview's fallback app: the first loaded app, or null when there is none. */
    @Override
    public AppEntry findAnyApp() {
        List<AppItem> apps = loadApps();
        return apps.isEmpty() ? null : apps.get(0);
    }
}
