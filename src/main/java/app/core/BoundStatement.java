/*
 * Lets one prepared statement serve both the androidx statement interface and the app's own,
 * forwarding nearly every call to delegate, some under another name or argument order. Every
 * stepping method calls the same delegate step, so each call advances one row, whatever its name;
 * close and releaseStatement both close the delegate.
 */
package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared statement of a database connection, under the names that the queries call: bind and
 * bindInt set the parameters (1-based), execute runs a write, moveToFirst steps to the first row.
 * It is also the app's DatabaseStatement, whose other names (hasRow, hasNext) step too.
 */
public final class BoundStatement implements SQLiteStatement, DatabaseStatement {
    public final SQLiteStatement delegate;

    public BoundStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    /** Binds a string, or NULL when value is null. */
    public final void bind(String value, int index) {
        // A null string is bound as SQL NULL through bindNull rather than handed to bindText;
        // bindString comes here too, so both interfaces treat null alike.
        if (value == null) {
            delegate.bindNull(index);
        } else {
            delegate.bindText(index, value);
        }
    }

    public final void execute() {
        // The step result is dropped, because for a write only its effect matters.
        delegate.step();
    }

    public final boolean moveToFirst() {
        // True when a row is there; calling it again steps on to the next row rather than back to
        // the first.
        return delegate.step();
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        delegate.bindText(index, value);
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return delegate.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return delegate.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return delegate.getLong(index);
    }

    @Override
    public String getText(int index) {
        return delegate.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return delegate.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return delegate.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return delegate.getColumnType(index);
    }

    @Override
    public boolean step() {
        return delegate.step();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void bindDouble(double value, int index) {
        // DatabaseStatement puts the value first, so the arguments are swapped into the delegate's
        // index-first order.
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(String value, int index) {
        bind(value, index);
    }

    @Override
    public String getString(int index) {
        // The app's name for reading a text column; it reads through getText.
        return delegate.getText(index);
    }

    @Override
    public boolean hasRow() {
        // Checking for a row steps onto it, so a following hasNext or moveToFirst moves to the row
        // after.
        return delegate.step();
    }

    @Override
    public boolean hasNext() {
        return delegate.step();
    }

    @Override
    public void releaseStatement() {
        delegate.close();
    }
}
