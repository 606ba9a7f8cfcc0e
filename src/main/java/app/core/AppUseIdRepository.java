package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * The reader of the AppUseId table, which maps a package to the internal id that its use sessions are stored under
 * (LauncherTaskContinuation 12 asks it for a package's id). Its store holds the app's database.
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
