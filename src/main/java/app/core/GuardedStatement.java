/*
 * Wraps a DatabaseStatement and forwards calls to it, with mode deciding how much of the interface
 * the caller may use. In mode 0, the bind calls, hasNext and releaseStatement pass through. The
 * column reads, isNull, column metadata, reset, hasRow and close throw IllegalStateException
 * before the delegate is touched. A mode-0 caller can fill in parameters but cannot read results
 * or close the statement. Any other mode passes every call through, and close then resets and
 * releases the delegate.
 */
package app.core;

public final class GuardedStatement implements DatabaseStatement {

    /**
     * 0 means restricted to binding, hasNext and releaseStatement; every other value means full
     * pass-through.
     */
    public final int mode;
    public final DatabaseStatement delegate;

    /**
     * Both modes act on this same delegate, so values bound through the wrapper land directly on
     * the underlying statement.
     */
    public GuardedStatement(DatabaseStatement delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Binding is forwarded unchanged in both modes; the two switch branches are identical.
     */
    @Override
    public void bindBlob(int index, byte[] value) {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.bindBlob(index, value);
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.bindBlob(index, value);
                return;
        }
    }

    /**
     * The argument order differs here: the value comes before the index, as in bindString, while
     * bindBlob, bindLong and bindNull take the index first.
     */
    @Override
    public void bindDouble(double d, int index) {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.bindDouble(d, index);
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.bindDouble(d, index);
                return;
        }
    }

    @Override
    public void bindLong(int index, long value) {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.bindLong(index, value);
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.bindLong(index, value);
                return;
        }
    }

    @Override
    public void bindNull(int index) {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.bindNull(index);
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.bindNull(index);
                return;
        }
    }

    @Override
    public void bindString(String value, int index) {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.bindString(value, index);
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.bindString(value, index);
                return;
        }
    }

    /**
     * In mode 0 every read is refused before the delegate is called, so the delegate sees no read
     * at all.
     */
    @Override
    public byte[] getBlob(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getBlob(index);
        }
    }

    @Override
    public double getDouble(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getDouble(index);
        }
    }

    @Override
    public long getLong(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getLong(index);
        }
    }

    @Override
    public String getString(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getString(index);
        }
    }

    @Override
    public boolean isNull(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.isNull(index);
        }
    }

    @Override
    public String getColumnName(int index) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getColumnName(index);
        }
    }

    @Override
    public int getColumnCount() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.getColumnCount();
        }
    }

    /**
     * hasNext is forwarded in both modes, even though the mode-0 exception message names only bind
     * calls as allowed.
     */
    @Override
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                return databaseStatement.hasNext();
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                return databaseStatement2.hasNext();
        }
    }

    /**
     * A restricted wrapper cannot reset the delegate; only the full mode forwards reset.
     */
    @Override
    public void reset() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                this.delegate.reset();
                return;
        }
    }

    /**
     * Releasing is allowed in mode 0 as well, so a restricted caller can still free the delegate
     * even though close is refused.
     */
    @Override
    public void releaseStatement() {
        switch (this.mode) {
            case 0:
                DatabaseStatement databaseStatement = this.delegate;
                databaseStatement.releaseStatement();
                return;
            default:
                DatabaseStatement databaseStatement2 = this.delegate;
                databaseStatement2.releaseStatement();
                return;
        }
    }

    @Override
    public boolean hasRow() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                return this.delegate.hasRow();
        }
    }

    /**
     * In full mode, close resets the delegate before releasing it, in that order. Mode 0 refuses
     * close and leaves the delegate untouched.
     */
    @Override
    public void close() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("Only bind*() calls are allowed on the RoomRawQuery received statement.");
            default:
                this.delegate.reset();
                this.delegate.releaseStatement();
                return;
        }
    }
}
