package app.core;

import java.io.IOException;

/**
 * Source wrapper that releases the connection once, on a read error or when close cannot finish on
 * its own.
 */
public final class AutoCloseSource implements Source {
    public final Buffer buffer;
    public final Connection connection;
    public boolean closed;
    public final SourceStream source;

    public AutoCloseSource(SourceStream sourceStream, Connection connection, Buffer buffer) {
        this.source = sourceStream;
        this.connection = connection;
        this.buffer = buffer;
    }

    @Override
    public final void close() throws IOException {
        boolean discarded;
        // The closed flag keeps the connection from being released twice. The wrapped source is
        // closed every time, even when already marked closed.
        if (!this.closed) {
            try {
                // the call does not declare IOException but may still throw it
                if (false) {
                    throw (IOException) null;
                }
                discarded = IoUtil.awaitIdle(this, 100);
            } catch (IOException unused) {
                discarded = false;
            }
            // A false result, or an IOException while waiting, leads to releasing the connection.
            if (!discarded) {
                this.closed = true;
                this.connection.release();
            }
        }
        this.source.close();
    }

    @Override // app.core.Source
    public final SeekMap timeout() {
        return this.source.timeout();
    }

    @Override // app.core.Source
    public final long read(Sink sink, long byteCount) {
        try {
            long read;
            try {
                // the call does not declare IOException but may still throw it
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // Release at most once, then rethrow the original error.
                if (!this.closed) {
                    this.closed = true;
                    this.connection.release();
                }
                throw e;
            }
            Buffer buffer = this.buffer;
            // End of input closes the buffer only on the first -1.
            if (read == -1) {
                if (!this.closed) {
                    this.closed = true;
                    buffer.close();
                }
                return -1L;
            }
            // Points at the bytes just read at the end of the sink. With sink.size 100 and read
            // 30, the offset is 70 and the length is 30.
            sink.write(buffer.head, sink.size - read, read);
            buffer.emit();
            return read;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
