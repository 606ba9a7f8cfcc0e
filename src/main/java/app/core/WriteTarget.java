package app.core;

/** Where bytes are written to from a buffer. */
public interface WriteTarget extends java.io.Closeable, java.io.Flushable {
    void write(DataBuffer source, long byteCount);

    @Override
    void flush();

    IoTimeout timeout();

    @Override
    void close();
}
