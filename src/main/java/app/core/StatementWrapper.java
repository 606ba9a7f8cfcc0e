package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement seen only as a place to bind values: the binding steps of a query
 * (ActionLambda case 8) bind through it and never step or read it. kind tells the call sites apart.
 */
public final class StatementWrapper {
    public final SQLiteStatement statement;
    public final int kind;

    public StatementWrapper(SQLiteStatement statement, int kind) {
        this.statement = statement;
        this.kind = kind;
    }

    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void bindDouble(double value, int index) {
        statement.bindDouble(index, value);
    }

    public final void bindString(String value, int index) {
        statement.bindText(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }
}
