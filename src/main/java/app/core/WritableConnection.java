package app.core;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A connection over an open helper's writable database: hands on to Room's SupportSQLiteConnection. */
public final class WritableConnection implements DatabaseConnection {
    public final SupportSQLiteConnection connection;

    public WritableConnection(SupportSQLiteDatabase database) {
        this.connection = new SupportSQLiteConnection(database);
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return connection.prepare(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
