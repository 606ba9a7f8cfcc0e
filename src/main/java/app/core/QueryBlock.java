package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * A query run on a Room connection with its arguments bound as text, one per placeholder in order.
 * Kind 1 reads (theme_id, last_applied_on) rows into ThemeLastApplied records.
 */
public final class QueryBlock implements ActionFunction {
    public final String sql;
    public final List args;
    public final int kind;

    public QueryBlock(String sql, List args, int kind) {
        this.sql = sql;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            int index = 1;
            for (Object arg : args) {
                statement.bindText(index++, (String) arg);
            }
            ArrayList<ThemeLastApplied> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(new ThemeLastApplied(statement.getText(0), statement.getLong(1)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
