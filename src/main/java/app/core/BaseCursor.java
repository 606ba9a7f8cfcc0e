/*
 * Subclasses bind parameters, step through rows and read column values. The closed flag is shared
 * with them, and checkOpen is the guard that reads it.
 */
package app.core;

import java.io.Closeable;

/** A statement over a database and its SQL; once closed, every use but close fails. */
public abstract class BaseCursor implements Closeable {
    public final SqlDatabase database;
    public final String sql;
    public boolean closed;

    public BaseCursor(SqlDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public final void checkOpen() {
        if (closed) {
            throw new IllegalStateException("statement is closed");
        }
    }

    /**
     * The argument order differs between the bind methods: bindString and bindDouble take the
     * value first, while bindBlob and bindLong take the index first.
     */
    public abstract void bindString(String value, int index);
    public abstract void bindBlob(int index, byte[] value);
    public abstract void bindDouble(double value, int index);
    public abstract void bindLong(int index, long value);
    public abstract void bindNull(int index);
    public abstract void clearBindings();
    public abstract byte[] getBlob(int index);
    public abstract int getColumnCount();
    public abstract String getColumnName(int index);
    public abstract double getDouble(int index);
    public abstract String getString(int index);
    public abstract long getLong(int index);
    public abstract boolean isNull(int index);
    public abstract boolean step();

    /** A statement that yields no rows is always empty. */
    public boolean isEmpty() {
        // checkOpen runs first, so a closed statement throws here instead of reporting itself
        // empty.
        checkOpen();
        return true;
    }

    public void reset() {
        // Here reset only checks that the statement is open; a subclass that keeps a row position
        // overrides it.
        checkOpen();
    }
}
