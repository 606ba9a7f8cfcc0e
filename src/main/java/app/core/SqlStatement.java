package app.core;

import android.database.sqlite.SQLiteStatement;

import java.util.TreeMap;

/**
 * One SQL statement: its text and argument count (slot), kept in a shared pool keyed by capacity
 * between uses, and, once compiled against a database, the platform statement that runs it. As a
 * query it also holds the values to bind, one slot per argument index (1-based): bindingTypes says
 * which array holds each (1 null, 2 long, 3 double, 4 string, 5 blob).
 */
public final class SqlStatement implements AutoCloseable {
    /** Statements free for reuse, keyed by their capacity; callers lock it while taking one. */
    public static final TreeMap pool = new TreeMap();

    public final int capacity;
    public String sql;
    public int slot;
    public SQLiteStatement executor;

    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public SqlStatement(int capacity) {
        this.capacity = capacity;
        this.bindingTypes = new int[capacity + 1];
        this.longBindings = new long[capacity + 1];
        this.doubleBindings = new double[capacity + 1];
        this.stringBindings = new String[capacity + 1];
        this.blobBindings = new byte[capacity + 1][];
    }

    public final void bindString(String value, int index) {
        executor.bindString(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        executor.bindBlob(index, value);
    }

    public final void bindDouble(double value, int index) {
        executor.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        executor.bindLong(index, value);
    }

    public final void bindNull(int index) {
        executor.bindNull(index);
    }

    public final void clearBindings() {
        executor.clearBindings();
    }

    @Override
    public final void close() {
        if (executor != null) {
            executor.close();
        }
    }
}
