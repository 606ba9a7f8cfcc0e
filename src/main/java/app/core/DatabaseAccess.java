package app.core;

/**
 * A connection to the app's database as its queries use it: each names the one call that prepares
 * a statement (prepare, compileStatement, query, rawQuery); values are then bound to the statement
 * and it is stepped.
 */
public interface DatabaseAccess {

    DatabaseStatement prepare(String sql);

    default DatabaseStatement compileStatement(String sql) {
        return prepare(sql);
    }

    default DatabaseStatement query(String sql) {
        return prepare(sql);
    }

    default DatabaseStatement rawQuery(String sql) {
        return prepare(sql);
    }
}
