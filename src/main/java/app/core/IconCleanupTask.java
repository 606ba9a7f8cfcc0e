package app.core;

/** Removes the flagged custom icons of every launcher_ippn other than the one given (DatabaseTask 2). */
public final class IconCleanupTask {
    public final Object database;

    public IconCleanupTask(Object database) {
        this.database = database;
    }
}
