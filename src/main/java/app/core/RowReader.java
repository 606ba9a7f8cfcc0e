/*
 * Declares typed accessors for one record: String, int, long and nullable Long getters, a UserInfo
 * getter and setter, and setters for text and a bound string.
 */
package app.core;

public interface RowReader {
    void bindString(String str);

    int getId();

    String readKey();

    String readLabel();

    long readOffset();

    long readSize();

    String readString();

    String readText();

    long readIndex();

    void writeText(String str);

    int readFlags();

    UserInfo readValue();

    void writeValue(UserInfo userInfo);

    int readCount();

    long readDuration();

    long readTimestamp();

    int readLength();

    Long readNullableLong();

    long readLong();
}
