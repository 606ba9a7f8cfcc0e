package app.core;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's pop-up folders (the container's FolderRepository), in the first commit's tables: a folder is a
 * Shortcut row of type 3 (ShortcutAction2's "bound item", the usage report's "folder"), the item made of it a
 * ShortcutAction2; the apps in it are its Feed rows of type 3, keyed by the folder's packed key (DatabaseMigration2
 * packs the ids of Feed types 1 and 3), in item_index order, as LauncherQueries 8 reads them.
 */
public final class PopupFolders implements FolderRepository {
    /** ShortcutAction2's action type and the Feed type of a folder. */
    public static final int FOLDER = 3;

    public final Context context;
    public final Database database;

    public PopupFolders(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    @Override
    public List<FolderContents> folders() {
        List<Integer> ids = DbUtil.performBlocking(database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT id FROM Shortcut WHERE type = ? ORDER BY id");
            try {
                statement.bindLong(1, FOLDER);
                List<Integer> found = new ArrayList<>();
                while (statement.step()) {
                    found.add((int) statement.getLong(0));
                }
                return found;
            } finally {
                statement.close();
            }
        });
        ItemParams params = org.koin.java.KoinJavaComponent.get(ItemParams.class);
        // The apps as the app list loaded them last (the app model's catalog, hidden ones too): a folder tile shows only
        // in a list that loaded them first (the search, the add-to-category page of a drawer app).
        java.util.Map<ComponentFolder, AppEntry> apps = org.koin.java.KoinJavaComponent.<AppSearchController>get(AppSearchController.class).apps;
        List<FolderContents> folders = new ArrayList<>();
        for (int id : ids) {
            ShortcutAction2 folder = new ShortcutAction2(database.getDao02().findById(id), params, null, new SourceHolder(null));
            List<ComponentFolder> keys = (List<ComponentFolder>) DbUtil.runTask(database, true, false, new LauncherQueries(folder.key.packed(), 8));
            ArrayList<AppEntry> items = new ArrayList<>();
            for (ComponentFolder key : keys) {
                AppEntry app = apps.get(key);
                if (app != null) items.add(app);
            }
            folders.add(new FolderContents(folder, items));
        }
        return folders;
    }

    /** A new folder, named after the app it is made from, that holds the app. */
    @Override
    public void create(AppEntry app) {
        int id = DbUtil.performBlocking(database, false, true, (SQLiteConnection connection) -> {
            SQLiteStatement insert = connection.prepare("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents,"
                    + " categories, label, normalized_label, flags, icon_color, original_icon_color, time_stamp, type,"
                    + " fallback_app_id, app_id, usage, rank) VALUES (?, ?, '', '', '', ?, '', 0, 0, 0, ?, ?, 0, 0, 0, 0)");
            try {
                insert.bindText(1, context.getPackageName());
                insert.bindLong(2, app.userResolver.getSerialForUser(app.info.user));
                insert.bindText(3, app.title == null ? "" : app.title);
                insert.bindLong(4, System.currentTimeMillis());
                insert.bindLong(5, FOLDER);
                insert.step();
            } finally {
                insert.close();
            }
            SQLiteStatement rowId = connection.prepare("SELECT last_insert_rowid()");
            try {
                rowId.step();
                return (int) rowId.getLong(0);
            } finally {
                rowId.close();
            }
        });
        put(new ComponentFolder(id, 2), app);
    }

    @Override
    public void add(FolderContents folder, AppEntry app) {
        put(folder.folder.key, app);
    }

    /** Appends app to the folder of key (its next item_index). */
    private void put(ComponentFolder key, AppEntry app) {
        DbUtil.performBlocking(database, false, true, (SQLiteConnection connection) -> {
            SQLiteStatement insert = connection.prepare("INSERT INTO Feed (id, type, item_id, item_type, item_index)"
                    + " SELECT ?, ?, ?, ?, COUNT(*) FROM Feed WHERE id = ? AND type = ?");
            try {
                insert.bindLong(1, key.packed());
                insert.bindLong(2, FOLDER);
                insert.bindLong(3, app.key.id);
                insert.bindLong(4, app.key.kind);
                insert.bindLong(5, key.packed());
                insert.bindLong(6, FOLDER);
                insert.step();
                return null;
            } finally {
                insert.close();
            }
        });
    }
}
