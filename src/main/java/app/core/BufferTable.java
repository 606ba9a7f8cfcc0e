package app.core;

import java.nio.ByteBuffer;

/**
 * A table of a FlatBuffers buffer (as emoji metadata is stored): its buffer and the position where
 * the table starts. fieldOffset finds a field through the table's vtable.
 */
public final class BufferTable {
    public final Object buffer;
    public final int bufferPosition;

    public BufferTable(ByteBuffer buffer, int bufferPosition) {
        this.buffer = buffer;
        this.bufferPosition = bufferPosition;
    }

    /** The field's offset from the table start, or 0 when the table does not hold the field (vtableOffset 4 is the first field). */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bytes = (ByteBuffer) buffer;
        int vtable = bufferPosition - bytes.getInt(bufferPosition);
        return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
    }
}
