package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * Reads a package's categories from its App row (LauncherTaskContinuation 12 runs DatabaseTask 0 on it). Its store
 * holds the app's database.
 */
public final class AppUseIdRepository {
    public final Store store;

    public AppUseIdRepository(Database database) {
        this.store = new Store(database);
    }

    /** The database that the table is read from. */
    public static final class Store {
        public final Database database;

        Store(Database database) {
            this.database = database;
        }
    }
}
