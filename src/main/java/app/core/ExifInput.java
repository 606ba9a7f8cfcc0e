package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * The stream that EXIF data is read from: it hands reads on to the image's stream, and reports
 * plenty available until the end is reached, so that the EXIF reader does not stop early on streams
 * that can't tell how much is left.
 */
public final class ExifInput extends InputStream {
    private final InputStream delegate;
    private int available = 1073741824;

    public ExifInput(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return atEnd(delegate.read());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return atEnd(delegate.read(buffer, offset, length));
    }

    @Override
    public long skip(long count) throws IOException {
        return delegate.skip(count);
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    private int atEnd(int read) {
        if (read == -1) {
            available = 0;
        }
        return read;
    }
}
