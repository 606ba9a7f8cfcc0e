package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** The apps' ids (their keys' index), one per launcher activity and profile while the program runs. */
    private final Map<AppInfo, Integer> ids = new HashMap<>();

    /** The labels that the user gave apps (the rename dialog, RenameAction 3), by the app's key; kept for the run. */
    public final Map<IconFile, String> customLabels = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The launchable apps of every user profile (AppListLoader's launcher activities), one app item (FilterItem) per
     * launcher activity, keyed as an app (kind 0) by its id, labelled by the activity and listed under its label's section.
     */
    public synchronized List<AppEntry> loadApps() {
        AppListLoader loader = new AppListLoader(context);
        // The entries read the launcher's settings, the user profiles from the user cache (the container's Clock3) and
        // keep the database.
        ItemParams params = new ItemParams(context, iconCache, launcherSettings, marker5, clock3, database);
        LabelKeys labelKeys = new LabelKeys();
        List<AppEntry> apps = new ArrayList<>();
        for (LauncherActivityInfo activity : AppListLoader.loadActivities(loader, loader.packageFilter, null, null, null)) {
            // The activity's own label (getLabel() also trims invisible characters, measuring them with a Paint).
            String label = ObjectUtil.requireLabel(activity.getActivityInfo().loadLabel(context.getPackageManager()));
            Integer id = ids.computeIfAbsent(new AppInfo(activity.getComponentName(), activity.getUser()), app -> ids.size() + 1);
            label = customLabels.getOrDefault(new IconFile(new ComponentFolder(id, 0)), label);
            apps.add(new FilterItem(new PackageKey(activity.getComponentName().getPackageName(), activity.getUser()),
                    new ComponentFolder(id, 0), label, labelKeys.iconSourceFor(label),
                    new CharacterSortKey(labelKeys.keyFor(label)), null, params, activity, 0, 0));
        }
        return apps;
    }

    /** The notification preview's fallback app: the first loaded app, or null when there is none. */
    @Override
    public AppEntry findAnyApp() {
        List<AppEntry> apps = loadApps();
        return apps.isEmpty() ? null : apps.get(0);
    }
}
