package app.core;

/**
 * A connection to the app's database as its queries use it: each names the one call that prepares
 * a statement (prepare, compileStatement, query, rawQuery); values are then bound to the statement
 * and it is stepped.
 */
public interface DatabaseAccess {

    Cursor2 prepare(String sql);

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
