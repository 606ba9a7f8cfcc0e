package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * The App table's queries as the app sync (ActionLambda 4) and the Sesame recent apps
 * (HomeLaunchCoroutine) call them: every stored app row, and one app's id by user serial and
 * component.
 */
public class AppDao {
    public final RoomDatabase db;

    public AppDao(RoomDatabase db) {
        this.db = db;
    }

    /** Every row of the App table. */
    public AppRecord[] getAll() {
        ArrayList<AppRecord> rows = DbUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM App");
            try {
                ArrayList<AppRecord> list = new ArrayList<>();
                while (statement.step()) {
                    list.add(readApp(statement));
                }
                return list;
            } finally {
                statement.close();
            }
        });
        return rows.toArray(new AppRecord[0]);
    }

    /** The id of the stored app for this user serial and component, or null when none is stored. */
    public Integer findAppId(long user, String packageName, String className) {
        return DbUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT id FROM App WHERE user = ? AND package_name = ? AND class_name = ? LIMIT 1");
            try {
                statement.bindLong(1, user);
                statement.bindText(2, packageName);
                statement.bindText(3, className);
                return statement.step() ? Integer.valueOf((int) statement.getLong(0)) : null;
            } finally {
                statement.close();
            }
        });
    }

    static AppRecord readApp(SQLiteStatement statement) {
        int customIcon = column(statement, "custom_icon_id");
        AppRecord app = new AppRecord((int) statement.getLong(column(statement, "id")),
                statement.getText(column(statement, "package_name")),
                statement.getText(column(statement, "class_name")),
                statement.getLong(column(statement, "user")),
                (int) statement.getLong(column(statement, "flags")),
                statement.getLong(column(statement, "version_code")),
                statement.getLong(column(statement, "install_date")),
                statement.getLong(column(statement, "added_to_db_date")),
                statement.getLong(column(statement, "last_updated_date")),
                (int) statement.getLong(column(statement, "usage")),
                statement.getLong(column(statement, "categories")),
                customIcon < 0 || statement.isNull(customIcon) ? null : statement.getLong(customIcon),
                statement.getBlob(column(statement, "icon")));
        app.label = statement.getText(column(statement, "label"));
        app.normalizedLabel = statement.getText(column(statement, "normalized_label"));
        app.storeCategory = (int) statement.getLong(column(statement, "store_cat"));
        app.rank = (int) statement.getLong(column(statement, "rank"));
        app.iconColor = (int) statement.getLong(column(statement, "icon_color"));
        return app;
    }

    /** The index of a named column of the row, or -1 when the table has no such column. */
    static int column(SQLiteStatement statement, String name) {
        for (int i = 0, n = statement.getColumnCount(); i < n; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
