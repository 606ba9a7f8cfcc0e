package app.core;

import java.util.ArrayList;

/**
 * A read of the Shortcut table, run on the connection a database block hands it. Kind 4: the stored
 * shortcuts of one package and user serial, as ShortcutRecords (no ShortcutInfo), for the shortcut
 * sync to compare with what the system gives. Kind 12: every stored shortcut row of one user serial,
 * each read whole (LauncherQueries kind 14), by rank.
 */
public final class ShortcutQuery implements ActionFunction {
    private final int kind;
    private final String packageName;
    private final long serial;
    private final PageHandlers handlers;

    public ShortcutQuery(String packageName, long serial, int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.serial = serial;
        this.handlers = null;
    }

    public ShortcutQuery(int kind, long serial, PageHandlers handlers) {
        this.kind = kind;
        this.packageName = null;
        this.serial = serial;
        this.handlers = handlers;
    }

    @Override
    public Object apply(Object connection) {
        DatabaseAccess db = (DatabaseAccess) connection;
        ArrayList<Object> rows = new ArrayList<>();
        if (kind == 4) {
            DatabaseStatement statement = db.compileStatement(
                    "SELECT shortcut_id, package_name, user, flags, rank FROM Shortcut WHERE package_name = (?) AND user = (?)");
            try {
                statement.bindString(packageName, 1);
                statement.bindLong(2, serial);
                while (statement.moveToNext()) {
                    rows.add(new ShortcutRecord(statement.getString(0), statement.getString(1), statement.getLong(2),
                            (int) statement.getLong(3), (int) statement.getLong(4), null));
                }
            } finally {
                statement.close();
            }
            return rows;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        DatabaseStatement statement = db.compileStatement("SELECT id FROM Shortcut WHERE user = (?) ORDER BY rank ASC");
        try {
            statement.bindLong(1, serial);
            while (statement.moveToNext()) {
                ids.add((int) statement.getLong(0));
            }
        } finally {
            statement.close();
        }
        for (int id : ids) {
            Object row = new LauncherQueries(id, handlers, 14).invoke(db);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }
}
