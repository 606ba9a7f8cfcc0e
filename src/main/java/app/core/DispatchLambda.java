package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Runs one SQL statement on a database connection: prepares sql, hands the statement to the
 * consumer (which binds, steps and reads it) and closes it again; returns what the consumer
 * returns. index tells the call sites apart.
 */
public final class DispatchLambda implements ActionFunction {
    public final int index;
    public final String sql;
    public final Function1 consumer;

    public DispatchLambda(int index, String sql, Function1 consumer) {
        this.index = index;
        this.sql = sql;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            return consumer.invoke(statement);
        } finally {
            statement.close();
        }
    }
}
