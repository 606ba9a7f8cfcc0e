package app.core;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.TreeMap;

/**
 * One SQL statement: its text and argument count (slot), kept in a shared pool keyed by capacity
 * between uses, and, once compiled against a database, the platform statement (or, on a database's
 * support form, the support statement) that runs it. As a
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
    /** The statement that runs it when it was compiled on a database's support form (then executor is null). */
    public SupportSQLiteStatement supportExecutor;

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
        if (supportExecutor != null) {
            supportExecutor.bindString(index, value);
        } else {
            executor.bindString(index, value);
        }
    }

    public final void bindBlob(int index, byte[] value) {
        if (supportExecutor != null) {
            supportExecutor.bindBlob(index, value);
        } else {
            executor.bindBlob(index, value);
        }
    }

    public final void bindDouble(double value, int index) {
        if (supportExecutor != null) {
            supportExecutor.bindDouble(index, value);
        } else {
            executor.bindDouble(index, value);
        }
    }

    public final void bindLong(int index, long value) {
        if (supportExecutor != null) {
            supportExecutor.bindLong(index, value);
        } else {
            executor.bindLong(index, value);
        }
    }

    public final void bindNull(int index) {
        if (supportExecutor != null) {
            supportExecutor.bindNull(index);
        } else {
            executor.bindNull(index);
        }
    }

    public final void clearBindings() {
        if (supportExecutor != null) {
            supportExecutor.clearBindings();
        } else {
            executor.clearBindings();
        }
    }

    @Override
    public final void close() {
        if (executor != null) {
            executor.close();
        }
        // The support statement's close is declared to throw; a failure is thrown as it comes.
        Assertions.closeFinally(supportExecutor, null);
    }
}
