package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads from a stream until a buffer is full. */
public final class StreamReads {
    private StreamReads() {
    }

    /** Fills buffer from input; a stream that ends first fails with EOFException. */
    public static void readFully(InputStream input, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int read = input.read(buffer, offset, buffer.length - offset);
            if (read < 0) {
                throw new EOFException("Stream ended after " + offset + " of " + buffer.length + " bytes");
            }
            offset += read;
        }
    }
}
