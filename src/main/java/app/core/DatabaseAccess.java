package app.core;

import androidx.sqlite.SQLiteConnection;

/**
 * A connection to the app's database as its queries use it (Room's SQLiteConnection, whose statements
 * come as BoundStatement): each names the one call that prepares a statement (prepare, compileStatement,
 * query, rawQuery); values are then bound to the statement and it is stepped. DbUtil hands the
 * queries their connection in this form.
 */
public interface DatabaseAccess extends SQLiteConnection {

    @Override
    BoundStatement prepare(String sql);

    default BoundStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default BoundStatement query(String sql) {
        return prepare(sql);
    }

    default BoundStatement rawQuery(String sql) {
        return prepare(sql);
    }
}
