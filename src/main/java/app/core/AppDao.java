package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


/**
 * The App table's queries as the app sync (ActionLambda 4) and the Sesame recent apps
 * (HomeLaunchCoroutine) call them: every stored app row, and one app's id by user serial and
 * component.
 */
public class AppDao {
    public final RoomDatabase db;
    /** The database, under the name LauncherWorker 0 reads it by. */
    public final RoomDatabase database;

    public AppDao(RoomDatabase db) {
        this.db = db;
        this.database = db;
    }

    /** Every row of the App table (the App DAO's read-all block, DatabaseTask 24). */
    public AppRecord[] getAll() {
        return (AppRecord[]) DbUtil.performBlocking(db, true, false, new DatabaseTask(24));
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
}
