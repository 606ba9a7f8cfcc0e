/*
 * Declares a statement cursor: bind values first, then each step moves on one row, whose columns
 * the getters read.
 */
package app.core;

/** A statement that yields rows, stepped one row at a time. */
public interface SqlCursor extends AutoCloseable {
    /**
     * bindString and bindDouble take the value first, while the other binds take the index first.
     */
    void bindString(String value, int index);
    void bindBlob(int index, byte[] value);
    void bindDouble(double value, int index);
    void bindLong(int index, long value);
    void bindNull(int index);
    void clearBindings();
    @Override
    void close();
    byte[] getBlob(int index);
    int getColumnCount();
    String getColumnName(int index);
    double getDouble(int index);
    String getString(int index);
    long getLong(int index);
    boolean isEmpty();
    boolean isNull(int index);
    boolean step();
    void reset();
}
