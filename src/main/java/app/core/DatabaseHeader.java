package app.core;

import java.nio.ByteBuffer;

/**
 * The header of a binary app-category database (see BinaryDatabaseParser): the four magic bytes
 * that open the file, and the record size and hash length that the parser reads from it.
 */
public final class DatabaseHeader {
    /** The bytes that open every category database file: "ACDB". */
    public static final byte[] MAGIC = {'A', 'C', 'D', 'B'};

    public final int version;
    public final ByteBuffer buffer;
    public final Slot recordSizeDelegate = new Slot();
    public final Slot hashLengthDelegate = new Slot();

    public DatabaseHeader(int version, ByteBuffer buffer) {
        this.version = version;
        this.buffer = buffer;
    }

    /** A header value, set once the parser has read it. */
    public static final class Slot {
        public Number value;
    }

    public long recordSize() {
        return recordSizeDelegate.value.longValue();
    }

    public int hashLength() {
        return hashLengthDelegate.value.intValue();
    }
}
