/*
 * Reads a fixed set of tables from a Database once, in its constructor, and keeps the results in
 * final fields. Most reads go through DbUtil.runTask with a DAO's source and the same true and
 * false flags, while labels and history come straight from their DAO's getAll.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class DatabaseSnapshot {
    public final Database database;
    public final List history;
    public final List indexes;
    public final List labels;
    public final FeedItem[] pendingTasks;
    public final FeedItem[] completedTasks;
    public final SortMode[] tables;
    public final int version;

    public DatabaseSnapshot(Database database) {
        this.database = database;
        Integer num = (Integer) DbUtil.runTask(database.getDao13().source, true, false, new DatabaseTask(21));
        // A null result from the task falls back to version 0; no other field gets a default.
        this.version = num != null ? num.intValue() : 0;
        CategoryResolver dao13 = database.getDao13();
        this.tables = (SortMode[]) DbUtil.runTask(dao13.source, true, false, new DatabaseTask(dao13, 23));
        PageHandlers dao02 = database.getDao02();
        this.indexes = (List) DbUtil.runTask(dao02.owner, true, false, new ActionDispatcher5(dao02, 5));
        this.labels = database.getDao17().getAll();
        // The pending and completed arrays come from the same DAO and query type and differ only
        // in the first LauncherQueries argument, 0 versus 1.
        this.pendingTasks = (FeedItem[]) DbUtil.runTask(database.getDao06().source, true, false, new LauncherQueries(0, 7));
        this.completedTasks = (FeedItem[]) DbUtil.runTask(database.getDao06().source, true, false, new LauncherQueries(1, 7));
        this.history = database.getDao05().getAll();
    }
}
