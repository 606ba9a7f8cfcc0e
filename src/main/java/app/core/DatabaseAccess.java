package app.core;

import androidx.sqlite.SQLiteConnection;

/**
 * A connection to the app's database as its queries use it: each names the one call that prepares
 * a statement (prepare, compileStatement, query, rawQuery); values are then bound to the statement
 * and it is stepped. It is the Room connection itself (a block may take it as either), so the
 * database runner hands every block the connection through {@link #of}.
 */
public interface DatabaseAccess extends SQLiteConnection {

    @Override
    Cursor2 prepare(String sql);

    /** The connection as its queries use it: its statements come back as Cursor2. */
    static DatabaseAccess of(SQLiteConnection connection) {
        if (connection instanceof DatabaseAccess) {
            return (DatabaseAccess) connection;
        }
        return new DatabaseAccess() {
            @Override
            public Cursor2 prepare(String sql) {
                return new Cursor2(connection.prepare(sql));
            }

            @Override
            public void close() {
                connection.close();
            }
        };
    }

    default Cursor2 compileStatement(String sql) {
        return prepare(sql);
    }

    default Cursor2 query(String sql) {
        return prepare(sql);
    }

    default Cursor2 rawQuery(String sql) {
        return prepare(sql);
    }
}
