package app.core;

/** A buffer that a ScrollActionPool hands out and takes back: its bytes and where its part of them starts. */
public final class PooledBuffer {
    public final int offset;
    public final byte[] data;

    public PooledBuffer(int offset, byte[] data) {
        this.offset = offset;
        this.data = data;
    }
}
