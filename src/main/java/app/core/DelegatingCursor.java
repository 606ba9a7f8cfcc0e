/*
 * Presents one of two SQL objects through the BaseCursor interface, chosen by variant. Variant 0
 * forwards each call to an SqlCursor supplied by the caller. Variant 1 compiles the query into an
 * SqlStatement and treats it as a statement with no result rows. In variant 1, binds,
 * clearBindings, step and the column getters call checkOpen first, every getter then fails with
 * "no row", and getColumnCount reports 0. Stepping a variant 0 cursor also keeps the database's
 * write-ahead logging in line with the first column's value.
 */
package app.core;

import java.io.IOException;

public final class DelegatingCursor extends BaseCursor {
    /**
     * 0 for a caller-supplied cursor and 1 for a statement compiled here; every method branches on
     * it.
     */
    public final int variant;
    /**
     * Holds an SqlCursor in variant 0 and an SqlStatement in variant 1, and each method casts it
     * according to variant.
     */
    public final AutoCloseable delegate;

    public DelegatingCursor(SqlDatabase database, String query, SqlCursor statement) {
        super(database, query);
        this.variant = 0;
        this.delegate = statement;
    }

    public DelegatingCursor(SqlDatabase database, String q) {
        super(database, q);
        this.variant = 1;
        // The statement is compiled once here and reused for every later bind and step.
        this.delegate = database.compileStatement(q);
    }

    @Override
    public final void bindString(String str, int i) {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).bindString(str, i);
                return;
            default:
                // Only the statement branch checks the open state before binding; the cursor
                // branch forwards the call without that check.
                checkOpen();
                ((SqlStatement) this.delegate).bindString(str, i);
                return;
        }
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).bindBlob(i, bArr);
                return;
            default:
                checkOpen();
                ((SqlStatement) this.delegate).bindBlob(i, bArr);
                return;
        }
    }

    @Override
    public final void bindDouble(double d, int i) {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).bindDouble(d, i);
                return;
            default:
                checkOpen();
                ((SqlStatement) this.delegate).bindDouble(d, i);
                return;
        }
    }

    @Override
    public final void bindLong(int i, long j) {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).bindLong(i, j);
                return;
            default:
                checkOpen();
                ((SqlStatement) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void bindNull(int i) {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).bindNull(i);
                return;
            default:
                checkOpen();
                ((SqlStatement) this.delegate).bindNull(i);
                return;
        }
    }

    @Override
    public final void clearBindings() {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).clearBindings();
                return;
            default:
                checkOpen();
                ((SqlStatement) this.delegate).clearBindings();
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).close();
                return;
            default:
                ((SqlStatement) this.delegate).close();
                // Only variant 1 sets closed, so later checkOpen calls in that variant see it;
                // variant 0 leaves the flag unchanged.
                this.closed = true;
                return;
        }
    }

    @Override
    public final byte[] getBlob(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getBlob(i);
            default:
                checkOpen();
                // A statement has no row to read, so every getter in variant 1 ends here; the
                // throw keeps the branch from falling through without a value.
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getColumnCount();
            default:
                checkOpen();
                // A statement has no result columns, so the count is 0 rather than an error.
                return 0;
        }
    }

    @Override
    public final String getColumnName(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getColumnName(i);
            default:
                checkOpen();
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public final double getDouble(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getDouble(i);
            default:
                checkOpen();
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public final String getString(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getString(i);
            default:
                checkOpen();
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public final long getLong(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).getLong(i);
            default:
                checkOpen();
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).isEmpty();
            default:
                // Variant 1 uses BaseCursor's own emptiness check.
                return super.isEmpty();
        }
    }

    @Override
    public final boolean isNull(int i) {
        switch (this.variant) {
            case 0:
                return ((SqlCursor) this.delegate).isNull(i);
            default:
                checkOpen();
                DialogItemsBinder.fail("no row", 21);
                throw null;
        }
    }

    @Override
    public final boolean step() {
        switch (this.variant) {
            case 0:
                SqlCursor cursor = (SqlCursor) this.delegate;
                boolean rows = cursor.step();
                // The first column reports the journal mode; keep write-ahead logging in sync with it.
                if (rows && cursor.getString(0).equalsIgnoreCase("wal")) {
                    this.database.db.enableWriteAheadLogging();
                } else if (rows) {
                    this.database.db.disableWriteAheadLogging();
                }
                return rows;
            default:
                checkOpen();
                // The statement runs through supportExecutor when one is set, otherwise through
                // executor; it yields no rows, so step returns false in this variant.
                if (((SqlStatement) this.delegate).supportExecutor != null) {
                    ((SqlStatement) this.delegate).supportExecutor.execute();
                } else {
                    ((SqlStatement) this.delegate).executor.execute();
                }
                return false;
        }
    }

    @Override
    public void reset() {
        switch (this.variant) {
            case 0:
                ((SqlCursor) this.delegate).reset();
                return;
            default:
                // Variant 1 resets through BaseCursor.
                super.reset();
                return;
        }
    }
}
