package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dralalio.launcher.savesystem.Database;

/**
 * The app model that app search reads, as the DI container builds it (ServiceFactory2 4): its dependencies, in the
 * order the container passes them. Its queries and listeners (ActionCallback, UsageReportUploadWorker) are not
 * written here: no file shows them. It is the InstalledAppsSource that the usage report's upload casts back to it.
 */
public final class AppSearchController implements UsageTaskRunner, AppProvider, InstalledAppsSource {
    public static final AppSearchCompanion Companion = new AppSearchCompanion();

    public final DatabaseSnapshot snapshot;
    public final AppUsageTracker usageTracker;
    public final NotificationBadges badges;
    public final DelegateHolder delegates;
    public final ItemFactory itemFactory;
    public final AppConfig appConfig;
    public final SubscriptionHub subscriptions;
    public final Database database;
    public final SharedPreferences preferences;
    public final UserProfileService clock;
    public final DatabaseOpener databaseOpener;
    /** The waiters for a shortcut's state; a cancelled waiter is taken out (ActionCallback 15). */
    public final ListenerRegistry2 stateListeners = new ListenerRegistry2();
    /** The loaded apps by their key, filled by whoever loads them; the usage report reads them (appsByKey). */
    public final Map<ComponentFolder, AppEntry> apps = new ConcurrentHashMap<>();
    /**
     * The loaded apps by their index (kind 0 keys; empty slots null), as the most-used ranking reads them under the
     * controller's lock; filled by whoever loads the apps.
     */
    public ColorSpan[] spans = new ColorSpan[0];

    public AppSearchController(DatabaseSnapshot snapshot, AppUsageTracker usageTracker, NotificationBadges badges, DelegateHolder delegates, ItemFactory itemFactory, AppConfig appConfig, SubscriptionHub subscriptions, Database database, SharedPreferences preferences, UserProfileService clock, DatabaseOpener databaseOpener) {
        this.snapshot = snapshot;
        this.usageTracker = usageTracker;
        this.badges = badges;
        this.delegates = delegates;
        this.itemFactory = itemFactory;
        this.appConfig = appConfig;
        this.subscriptions = subscriptions;
        this.database = database;
        this.preferences = preferences;
        this.clock = clock;
        this.databaseOpener = databaseOpener;
    }

    /** The catalog: the loaded entries, in a new list on each call (SmartSortList sorts a copy of it). */
    public java.util.ArrayList<AppEntry> getItems() {
        return new java.util.ArrayList<>(apps.values());
    }

    /** The loaded shortcuts (the most-used ranking ranks them beside the apps). */
    public java.util.ArrayList<ShortcutAction2> getApps() {
        java.util.ArrayList<ShortcutAction2> shortcuts = new java.util.ArrayList<>();
        for (AppEntry entry : apps.values()) {
            if (entry instanceof ShortcutAction2) {
                shortcuts.add((ShortcutAction2) entry);
            }
        }
        return shortcuts;
    }

    /** Runs a usage worker's pass once over a new change set on the database (its rows are written as it goes). */
    @Override
    public Object startPeriodicUpdates(int interval, kotlin.jvm.functions.Function1<? super IconPackState, ?> process,
            kotlin.coroutines.Continuation<? super Object> continuation) {
        return process.invoke(new IconPackState(database));
    }

    /** A copy of the loaded apps by key. */
    /** The loaded shortcuts, in a new list (a package's icon update clears the stored icons of its shortcuts). */
    public java.util.ArrayList<ShortcutAction2> snapshot() {
        java.util.ArrayList<ShortcutAction2> shortcuts = new java.util.ArrayList<>();
        for (AppEntry entry : apps.values()) {
            if (entry instanceof ShortcutAction2) {
                shortcuts.add((ShortcutAction2) entry);
            }
        }
        return shortcuts;
    }

    public Map<ComponentFolder, AppEntry> appsByKey() {
        return new HashMap<>(apps);
    }

    /**
     * The app stored under key, or null (the custom icon upload finds a row's item by it). A worker may run before any
     * home screen has loaded the apps (or in a process started for the work alone): the model is then loaded first.
     */
    public AppEntry findItem(ComponentFolder key, boolean includeHidden) {
        if (apps.isEmpty()) {
            NativeHelper.getUnsafeItemData(1, this);
        }
        return apps.get(key);
    }

    /** The class names of the loaded activities of key's package and user (SuspendFunctionWorker sorts them). */
    public java.util.List<String> query(PackageKey key, boolean includeHidden) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (AppEntry entry : apps.values()) {
            if (entry instanceof ColorSpan && key.equals(entry.info)) {
                names.add(((ColorSpan) entry).app.component.getClassName());
            }
        }
        return names;
    }

    /** LauncherWorker 0's reads: the app table's DAO, the user cache (its serial number), the ids of the cached entries. */
    public CategoryResolver categoryResolver;
    public Object userCache;

    public java.util.Set<ComponentFolder> getCachedIds() {
        return apps.keySet();
    }

    /** The loaded entry of component's app, or null (LauncherWorker 0: the launcher's own stored app). */
    public AppEntry openAppIcon(android.content.ComponentName component, boolean includeHidden) {
        for (AppEntry entry : apps.values()) {
            if (component.getPackageName().equals(entry.info.packageName)) return entry;
        }
        return null;
    }
}
