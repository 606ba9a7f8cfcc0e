package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/** Column lookups on a prepared statement. */
public final class StatementUtils {
    private StatementUtils() {
    }

    /** The index of the named column of the statement's result; throws when there is none. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The same lookup on the app's statement: the first result column of that name. */
    public static int getColumnIndexOrThrow(DatabaseStatement statement, String name) {
        int count = statement.getColumnCount();
        ArrayList<String> names = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            String column = statement.getColumnName(index);
            if (name.equals(column)) {
                return index;
            }
            names.add(column);
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }
}
