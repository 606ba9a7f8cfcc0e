package app.core;

/**
 * A read of one stored Shortcut row, known by shortcut id, package and user serial, run on the
 * connection a database block hands it. Kind 5: the row whole (LauncherQueries kind 14), or null.
 * Kind 4: the row's id (the key its ComponentFolder events carry), or null.
 */
public final class ShortcutInsertQuery implements ActionFunction {
    private final int kind;
    private final String shortcutId;
    private final String packageName;
    private final long serial;
    private final PageHandlers handlers;

    public ShortcutInsertQuery(String shortcutId, String packageName, long serial, PageHandlers handlers, int kind) {
        this.kind = kind;
        this.shortcutId = shortcutId;
        this.packageName = packageName;
        this.serial = serial;
        this.handlers = handlers;
    }

    public ShortcutInsertQuery(int kind, long serial, String shortcutId, String packageName) {
        this(shortcutId, packageName, serial, null, kind);
    }

    @Override
    public Object apply(Object connection) {
        DatabaseAccess db = (DatabaseAccess) connection;
        Integer id = null;
        DatabaseStatement statement = db.compileStatement(
                "SELECT id FROM Shortcut WHERE shortcut_id = (?) AND package_name = (?) AND user = (?)");
        try {
            statement.bindString(shortcutId, 1);
            statement.bindString(packageName, 2);
            statement.bindLong(3, serial);
            if (statement.moveToNext()) {
                id = (int) statement.getLong(0);
            }
        } finally {
            statement.close();
        }
        if (kind == 4 || id == null) {
            return id;
        }
        return new LauncherQueries(id, handlers, 14).invoke(db);
    }
}
