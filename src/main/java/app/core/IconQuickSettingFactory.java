package app.core;

import java.util.ArrayList;

/**
 * A read of the Shortcut table for the icon pack sync (kind 10): every stored shortcut row, each read
 * whole (LauncherQueries kind 14), so that the sync can reset its custom icon and clear its images.
 */
public final class IconQuickSettingFactory implements ActionFunction {
    private final PageHandlers handlers;
    private final int kind;

    public IconQuickSettingFactory(PageHandlers handlers, int kind) {
        this.handlers = handlers;
        this.kind = kind;
    }

    @Override
    public Object apply(Object connection) {
        DatabaseAccess db = (DatabaseAccess) connection;
        ArrayList<Integer> ids = new ArrayList<>();
        DatabaseStatement statement = db.compileStatement("SELECT id FROM Shortcut");
        try {
            while (statement.moveToNext()) {
                ids.add((int) statement.getLong(0));
            }
        } finally {
            statement.close();
        }
        ArrayList<Object> rows = new ArrayList<>();
        for (int id : ids) {
            Object row = new LauncherQueries(id, handlers, 14).invoke(db);
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }
}
