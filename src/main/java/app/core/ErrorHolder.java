package app.core;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

/**
 * The image decoder's source wrapper: reads hand on to the source, and a read that fails keeps its
 * exception in {@link #error} before it is thrown on, so the decoder can tell a failed read from a bad
 * image after BitmapFactory swallowed it.
 */
public final class ErrorHolder extends ForwardingSource {
    public Exception error;

    public ErrorHolder(Source source) {
        super(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException | RuntimeException e) {
            error = e;
            throw e;
        }
    }
}
