/*
 * Reads a stored byte array as a big-endian long, returning -1 when the entry is absent.
 */
package app.core;

import java.nio.ByteBuffer;

public interface BinaryValue {
    static long readLongValue(BinaryValue value) {
        byte[] buffer = ((ValueMap) value).values.get("");
        return buffer != null ? ByteBuffer.wrap(buffer).getLong() : -1;
    }
}
