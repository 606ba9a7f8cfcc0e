/*
 * A Writer that gathers characters into one reusable StringBuilder; write appends every character
 * except newline, and a newline, flush or close empties the builder. No text outlives its line.
 */
package app.core;

public final class LineBufferWriter extends java.io.Writer {
    public final StringBuilder buffer;

    public LineBufferWriter(){
        this.buffer = new StringBuilder(128);
    }

    public void flushLine() {
        // An empty builder is left alone, so consecutive newlines do nothing.
        if (buffer.length() > 0) {
            // the finished line is built and then dropped
            buffer.toString();

            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void write(final char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            
            // Only '\n' ends a line; '\r' is appended like any other character.
            if (c == '\n') {
                flushLine();
            } else {
                buffer.append(c);
            }
        }
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void close() {
        flushLine();
    }
}
