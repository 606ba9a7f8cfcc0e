/*
 * Passes bytes from an upstream source to the reader while copying each chunk into a cache sink.
 * Each read appends the new bytes to the sink's buffer and emits its complete segments. At end of
 * stream the sink is closed, which finishes the cache entry. If a read fails, the cache request is
 * aborted. Closing first tries to drain the rest of the stream through this same source within 100
 * ms so the copy can complete, and aborts the cache request if that drain does not reach the end.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class AutoCloseSource implements Source {
    public final BufferedSink buffer;
    public final CacheRequest connection;
    /**
     * Set once the cache sink has been closed or the request aborted, so neither happens twice.
     */
    public boolean closed;
    public final BufferedSource source;

    public AutoCloseSource(BufferedSource sourceStream, CacheRequest connection, BufferedSink buffer) {
        this.source = sourceStream;
        this.connection = connection;
        this.buffer = buffer;
    }

    @Override
    public final void close() throws IOException {
        boolean discarded;
        if (!this.closed) {
            try {
                // the call does not declare IOException but may still throw it
                if (false) {
                    throw (IOException) null;
                }
                // Reading through this source rather than the raw upstream sends drained bytes to
                // the cache, and its end-of-stream path closes the sink; the result is true only
                // when the end was reached in time.
                discarded = Util.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (IOException unused) {
                discarded = false;
            }
            if (!discarded) {
                this.closed = true;
                this.connection.abort();
            }
        }
        // The upstream is closed in every case, even when this source was already marked closed.
        this.source.close();
    }

    @Override // okio.Source
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override // okio.Source
    public final long read(Buffer sink, long byteCount) {
        try {
            long read;
            try {
                // the call does not declare IOException but may still throw it
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // A failed read leaves the cached copy incomplete, so the request is aborted once
                // before the error goes on.
                if (!this.closed) {
                    this.closed = true;
                    this.connection.abort();
                }
                throw e;
            }
            BufferedSink buffer = this.buffer;
            if (read == -1) {
                if (!this.closed) {
                    this.closed = true;
                    buffer.close();
                }
                return -1L;
            }
            // The new bytes sit at the tail of sink, so copying starts at size minus read; for
            // example, 10 buffered bytes plus 4 just read gives offset 10 and length 4.
            sink.copyTo(buffer.getBuffer(), sink.size() - read, read);
            // Only full segments are written through, and a partial one stays buffered until more
            // data or close.
            buffer.emitCompleteSegments();
            return read;
        } catch (Throwable t) {
            // Lets a checked IOException escape even though read does not declare it.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
