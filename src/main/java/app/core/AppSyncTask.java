package app.core;

import java.util.Map;
import java.util.function.Supplier;

import dralalio.launcher.savesystem.Database;

/**
 * One run of the app sync (ActionLambda 4 writes its rows into a SyncBatch): the database and the label index,
 * the mode (ordinal + 1: 1 refreshes the stored apps' icons, 2 clears their icon images, 3 rebuilds the rows),
 * the launcher apps service and the user profiles, what the app rows are rebuilt with, the icon overrides by
 * package, the shortcut factory, the item repository, and whether the stored items and the default items are
 * written too.
 */
public final class AppSyncTask {
    public final Database database;
    public final LabelIndex labelIndex;
    public final int mode;
    public final Object launcherApps;
    public final UpdaterDeps updaterDeps;
    public final long time;
    public final UserProfiles userProfiles;
    public final Map iconOverrides;
    public final Supplier<ShortcutFactory> shortcutFactoryProvider;
    public final Object itemRepository;
    public final boolean syncItems;
    public final boolean addDefaults;

    public AppSyncTask(Database database, LabelIndex labelIndex, int mode, Object launcherApps, UpdaterDeps updaterDeps,
            long time, UserProfiles userProfiles, Map iconOverrides, Supplier<ShortcutFactory> shortcutFactoryProvider,
            Object itemRepository, boolean syncItems, boolean addDefaults) {
        this.database = database;
        this.labelIndex = labelIndex;
        this.mode = mode;
        this.launcherApps = launcherApps;
        this.updaterDeps = updaterDeps;
        this.time = time;
        this.userProfiles = userProfiles;
        this.iconOverrides = iconOverrides;
        this.shortcutFactoryProvider = shortcutFactoryProvider;
        this.itemRepository = itemRepository;
        this.syncItems = syncItems;
        this.addDefaults = addDefaults;
    }
}
