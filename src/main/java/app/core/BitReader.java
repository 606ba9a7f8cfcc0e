package app.core;

/**
 * A byte array read front to back, as media containers are parsed (big-endian values). data and
 * bytes are the array; position and bytePosition the next byte to read; limit the end of the
 * readable bytes. The names its callers gave some reads are kept: skipBits skips bytes,
 * readByte reads an unsigned byte and readUnsignedExpGolomb an unsigned 16-bit value.
 */
public final class BitReader {
    public byte[] data;
    public byte[] bytes;
    public int position;
    public int bytePosition;
    public int limit;

    public BitReader() {
        this(0);
    }

    public BitReader(int size) {
        setArray(new byte[size], size);
    }

    private void setArray(byte[] array, int newLimit) {
        this.data = array;
        this.bytes = array;
        this.limit = newLimit;
        setPosition(0);
    }

    /** Reads data up to limit from its start. */
    public void reset(int limit, byte[] data) {
        setArray(data, limit);
    }

    public void setData(int limit, byte[] data) {
        setArray(data, limit);
    }

    /** Makes room for at least size bytes (the content is kept) and makes them readable. */
    public void ensure(int size) {
        if (data.length < size) {
            byte[] grown = new byte[size];
            System.arraycopy(data, 0, grown, 0, data.length);
            int pos = position;
            setArray(grown, size);
            setPosition(pos);
        } else if (limit < size) {
            limit = size;
        }
    }

    /** Rewinds to the first byte. */
    public void setLength(int position) {
        setPosition(position);
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + limit);
        }
        this.position = position;
        this.bytePosition = position;
    }

    public void seekToByte(int position) {
        setPosition(position);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void skipBits(int count) {
        skipBytes(count);
    }

    public int peekByte() {
        return data[position] & 0xFF;
    }

    public int readByte() {
        int value = data[position] & 0xFF;
        setPosition(position + 1);
        return value;
    }

    public int readUnsignedExpGolomb() {
        int value = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        setPosition(position + 2);
        return value;
    }

    public int readInt() {
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        setPosition(position + 4);
        return value;
    }
}
