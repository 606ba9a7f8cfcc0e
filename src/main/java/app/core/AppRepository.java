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
    public final UserProfileService clock3;

    /** The stored icons (ShortcutIcon's repository reads them). */
    public IconCache getIconCache() {
        return iconCache;
    }

    public AppRepository(Context context, AppInfoProvider appInfoProvider, IconCache iconCache, Database database, LauncherSettings launcherSettings, Marker5 marker5, ResourceHelper resourceHelper, UserProfileService clock3) {
        this.context = context;
        this.appInfoProvider = appInfoProvider;
        this.iconCache = iconCache;
        this.database = database;
        this.launcherSettings = launcherSettings;
        this.marker5 = marker5;
        this.resourceHelper = resourceHelper;
        this.clock3 = clock3;
    }

    /** The labels that the user gave entries other than launcher activities (RenameAction 3), by the entry's key. */
    public final Map<IconFile, String> customLabels = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Gives app the label the user chose: kept in its App row, whose label stands while flag 0x20
     * is set (ActivityMerger.updateItem keeps it over the activity's); a row is made for an app that has none (its
     * package, class and user are the row's unique key, so saveIcon's replace keeps one row an activity).
     */
    public void rename(FilterItem app, String label) {
        AppIcon row = storedRow(app.componentInfo);
        if (row == null) {
            row = newRow(app.componentInfo);
        }
        row.label = label;
        row.flags |= 0x20;
        new IconPackState(database).saveIcon(row);
    }

    /** A new App row of the activity (id 0: the database gives it one). */
    private AppIcon newRow(LauncherActivityInfo activity) {
        long serial = ((UserCache) clock3).getSerialForUser(activity.getUser());
        return new AppIcon(0, activity.getComponentName().getPackageName(), activity.getComponentName().getClassName(), serial,
                0, 0, 0, System.currentTimeMillis(), System.currentTimeMillis(), 0, 0, null, null);
    }

    /** The App row of the activity, or null when none is stored. */
    private AppIcon storedRow(LauncherActivityInfo activity) {
        long serial = ((UserCache) clock3).getSerialForUser(activity.getUser());
        for (AppIcon row : new AppIconDaoImpl(database).getForPackage(activity.getComponentName().getPackageName(), serial)) {
            if (activity.getComponentName().getClassName().equals(row.className)) return row;
        }
        return null;
    }

    /**
     * The launchable apps of every user profile (AppListLoader's launcher activities), one app item (FilterItem) per
     * launcher activity, keyed as an app (kind 0) by its id, labelled by the activity and listed under its label's section.
     */
    public synchronized List<AppEntry> loadApps() {
        AppListLoader loader = new AppListLoader(context);
        // The entries read the launcher's settings, the user profiles from the user cache (the container's UserProfileService) and
        // keep the database.
        ItemParams params = new ItemParams(context, iconCache, launcherSettings, marker5, clock3, database);
        LabelKeys labelKeys = new LabelKeys();
        List<AppEntry> apps = new ArrayList<>();
        // The stored App rows (a label that a rename keeps under flag 0x20, the custom icon), read once a load.
        Map<String, AppIcon> stored = new HashMap<>();
        for (AppIcon row : new AppIconDaoImpl(database).getAll()) {
            stored.put(row.packageName + "/" + row.className + "/" + row.serial, row);
        }
        for (LauncherActivityInfo activity : AppListLoader.loadActivities(loader, loader.packageFilter, null, null, null)) {
            // The activity's own label (getLabel() also trims invisible characters, measuring them with a Paint).
            String label = ObjectUtil.requireLabel(activity.getActivityInfo().loadLabel(context.getPackageManager()));
            // The app's key is its App row's id, as the custom icons (item_id) and the App row's writers name it: a row is
            // made for an activity that has none.
            AppIcon row = stored.get(activity.getComponentName().getPackageName() + "/"
                    + activity.getComponentName().getClassName() + "/" + ((UserCache) clock3).getSerialForUser(activity.getUser()));
            if (row == null) {
                new IconPackState(database).addIcon(newRow(activity));
                row = storedRow(activity);
            }
            int id = (int) row.id;
            String custom = customLabels.get(new IconFile(new ComponentFolder(id, 0)));
            if (custom == null && (row.flags & 0x20) == 0x20) {
                custom = row.label;
            }
            label = custom != null ? custom : label;
            FilterItem app = new FilterItem(new PackageKey(activity.getComponentName().getPackageName(), activity.getUser()),
                    new ComponentFolder(id, 0), label, labelKeys.iconSourceFor(label),
                    new CharacterSortKey(labelKeys.keyFor(label)), null, params, activity, 0, 0);
            // The custom icon that the App row points at, which the app icon loader draws.
            app.pinnable = row.iconId;
            apps.add(app);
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
