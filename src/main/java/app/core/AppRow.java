/*
 * A plain row of media data that serves some RowReader reads straight from its public fields. Each
 * supported read returns one field as it stands, with no conversion. Every other read or write
 * throws UnsupportedOperationException, so the row is read-only. Callers must set the fields
 * before handing the row to a reader.
 */
package app.core;

/**
 * Several reads map to differently named fields: readString gives title, readLabel gives path,
 * readOffset gives position, readIndex gives added and readFlags gives count.
 */
public final class AppRow implements RowReader {
    public String title;
    public String path;
    public long size;
    public long duration;
    public long position;
    public long added;
    public int count;

    @Override
    public String readString() { return title; }
    @Override
    public void bindString(String value) { throw new UnsupportedOperationException(); }
    @Override
    public String readLabel() { return path; }
    @Override
    public long readSize() { return size; }
    @Override
    public long readDuration() { return duration; }
    @Override
    public long readOffset() { return position; }
    @Override
    public long readIndex() { return added; }
    @Override
    public int readFlags() { return count; }
    /**
     * The row has no id, so callers that need getId cannot use this row type.
     */
    @Override
    public int getId() { throw new UnsupportedOperationException(); }
    @Override
    public long readLong() { throw new UnsupportedOperationException(); }
    @Override
    public java.lang.Long readNullableLong() { throw new UnsupportedOperationException(); }
    @Override
    public long readTimestamp() { throw new UnsupportedOperationException(); }
    @Override
    public UserInfo readValue() { throw new UnsupportedOperationException(); }
    @Override
    public void writeValue(UserInfo value) { throw new UnsupportedOperationException(); }
    @Override
    public String readText() { throw new UnsupportedOperationException(); }
    @Override
    public void writeText(String value) { throw new UnsupportedOperationException(); }
    @Override
    public int readCount() { throw new UnsupportedOperationException(); }
    @Override
    public String readKey() { throw new UnsupportedOperationException(); }
    @Override
    public int readLength() { throw new UnsupportedOperationException(); }
}
