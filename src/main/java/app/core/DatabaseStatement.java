package app.core;

/**
 * A prepared SQL statement of the database driver: values are bound by 1-based index, hasRow
 * steps to the next result row (false when there is none), and the getters read the current row
 * by 0-based column. The stepping names its callers use (step, next, moveToNext, moveToFirst,
 * execute) all step once.
 */
public interface DatabaseStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(String value, int index);

    byte[] getBlob(int index);

    double getDouble(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    String getColumnName(int index);

    int getColumnCount();

    boolean hasNext();

    void reset();

    void releaseStatement();

    boolean hasRow();

    @Override
    void close();

    default void bindLong(int index, int value) {
        bindLong(index, (long) value);
    }

    default String getText(int index) {
        return getString(index);
    }

    default boolean step() {
        return hasRow();
    }

    default boolean next() {
        return hasRow();
    }

    default boolean moveToNext() {
        return hasRow();
    }

    default boolean moveToFirst() {
        return hasRow();
    }

    default void execute() {
        hasRow();
    }

    default void executeUpdate() {
        hasRow();
    }
}
