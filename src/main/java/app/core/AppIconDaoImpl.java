package app.core;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * AppIconDao over the App table of the database it is built on: each row as an AppIcon, its id
 * also as the component id that custom icons are stored under, its custom icon id (custom_icon_id)
 * as iconId. The App table keeps no icon path and no last-opened time, so those stay unset.
 */
public final class AppIconDaoImpl implements AppIconDao {
    public final BaseDatabase database;

    public AppIconDaoImpl(BaseDatabase database) {
        this.database = database;
    }

    @Override
    public AppIcon[] getAll() {
        return query("", null, 0L);
    }

    /** The rows of one package for one user (serial). */
    public AppIcon[] getForPackage(String packageName, long serial) {
        return query(" WHERE package_name = ? AND user = ?", packageName, serial);
    }

    private AppIcon[] query(String where, String packageName, long serial) {
        return DbUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT id, package_name, class_name, user, flags, "
                    + "last_updated_date, install_date, added_to_db_date, usage, categories, store_cat, icon, label, "
                    + "custom_icon_id FROM App" + where);
            try {
                if (packageName != null) {
                    statement.bindText(1, packageName);
                    statement.bindLong(2, serial);
                }
                ArrayList<AppIcon> rows = new ArrayList<>();
                while (statement.step()) {
                    AppIcon row = new AppIcon((int) statement.getLong(10), statement.getText(1), statement.getText(2),
                            statement.getLong(3), (int) statement.getLong(4), statement.getLong(5),
                            statement.getLong(6), statement.getLong(7), 0L, (int) statement.getLong(8),
                            statement.getLong(9), null, statement.isNull(11) ? null : statement.getBlob(11));
                    row.id = statement.getLong(0);
                    row.componentId = (int) statement.getLong(0);
                    row.label = statement.getText(12);
                    row.iconId = statement.isNull(13) ? null : statement.getLong(13);
                    rows.add(row);
                }
                return rows.toArray(new AppIcon[0]);
            } finally {
                statement.close();
            }
        });
    }
}
