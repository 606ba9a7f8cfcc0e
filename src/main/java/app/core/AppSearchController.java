package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dralalio.launcher.savesystem.Database;

/**
 * The app model that app search reads, as the DI container builds it (ServiceFactory2 4): its dependencies, in the
 * order the container passes them. Its queries and listeners (ActionCallback, UsageReportUploadWorker) are not
 * written here: no file shows them.
 */
public final class AppSearchController {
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
    public final Clock3 clock;
    public final DatabaseOpener databaseOpener;
    /** The waiters for a shortcut's state; a cancelled waiter is taken out (ActionCallback 15). */
    public final ListenerRegistry2 stateListeners = new ListenerRegistry2();
    /** The loaded apps by their key, filled by whoever loads them; the usage report reads them (appsByKey). */
    public final Map<ComponentFolder, AppEntry> apps = new ConcurrentHashMap<>();

    public AppSearchController(DatabaseSnapshot snapshot, AppUsageTracker usageTracker, NotificationBadges badges, DelegateHolder delegates, ItemFactory itemFactory, AppConfig appConfig, SubscriptionHub subscriptions, Database database, SharedPreferences preferences, Clock3 clock, DatabaseOpener databaseOpener) {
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
}
