package app.core;

import androidx.sqlite.SQLiteConnection;

/**
 * Opens the connections of one database (ObjectHolder over an open helper, as Room's
 * SupportSQLiteDriver): an androidx.sqlite SQLiteDriver whose open is openDatabase.
 */
public interface DatabaseDriver extends androidx.sqlite.SQLiteDriver {
    DatabaseConnection openDatabase(String name);

    @Override
    default SQLiteConnection open(String fileName) {
        return openDatabase(fileName);
    }
}
