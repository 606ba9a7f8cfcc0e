package app.core;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Where bytes are written to (a sink): write takes byteCount bytes from the front of a buffer;
 * flush pushes on what is held; timeout is the stream's time limit; close releases it.
 */
public interface CachedResult extends Closeable, Flushable {
    void write(Buffer buffer, long byteCount);

    @Override
    void flush();

    SeekMap timeout();

    @Override
    void close();
}
