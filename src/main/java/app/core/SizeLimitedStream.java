package app.core;

import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that refuses to be read past a size: a read that would go past it throws
 * LimitExceededException, so a file that is too large is never read whole. The one-argument form
 * limits to 15 MB, the size that the app's other imports accept.
 */
public final class SizeLimitedStream extends FilterInputStream {

    public static final long DEFAULT_LIMIT = 15000000L;

    public final long limit;
    private long count;

    public SizeLimitedStream(InputStream in) {
        this(in, DEFAULT_LIMIT);
    }

    public SizeLimitedStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) counted(1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) counted(n);
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        counted(skipped);
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void counted(long n) throws IOException {
        count += n;
        if (count > limit) throw new LimitedInputStream$LimitExceededException(limit);
    }
}
