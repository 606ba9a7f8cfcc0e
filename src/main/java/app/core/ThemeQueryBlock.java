package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Runs a query whose placeholders take the given texts in order and reads its rows as item keys
 * (id, type); index is the block's slot in the compiled code.
 */
public final class ThemeQueryBlock implements Function1 {
    public final String sql;
    public final Collection arguments;
    public final int index;

    public ThemeQueryBlock(String sql, Collection arguments, int index) {
        this.sql = sql;
        this.arguments = arguments;
        this.index = index;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            int position = 1;
            for (Object argument : arguments) {
                statement.bindText(position++, (String) argument);
            }
            ArrayList<ItemKey> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(new ItemKey((int) statement.getLong(0), (int) statement.getLong(1)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
