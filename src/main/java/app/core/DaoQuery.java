package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A DAO's read run as a block on a Room connection (DbUtil.performBlocking). Kind 2: the icon colour
 * stored for an app's package and user serial (IconFactory.getStoredColor), or null when no app row
 * has one.
 */
public final class DaoQuery implements Function1<SQLiteConnection, Object> {
    public final String key;
    public final long serial;
    public final int kind;

    public DaoQuery(String key, long serial, int kind) {
        this.key = key;
        this.serial = serial;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(
                "SELECT icon_color FROM App WHERE package_name = ? AND user = ? LIMIT 1");
        try {
            statement.bindText(1, key);
            statement.bindLong(2, serial);
            return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }
}
