/*
 * Writes a fixed array of strings to a caller-supplied stream, each UTF-8 encoded and followed by
 * one newline byte; close does nothing, leaving the stream open.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LineWriter
        implements Closeable
{
    public final String[] lines;


    public LineWriter(
            final String[] lines)
    {
        this.lines = lines;
    }


    public final void writeTo(
            final OutputStream output)
            throws IOException
    {
        // An empty array writes nothing; a null element throws before the bytes of that line are
        // written, after earlier lines have gone out.
        for (final String line : lines)
        {
            output.write(line.getBytes(StandardCharsets.UTF_8));
            output.write('\n');
        }
    }


    @Override
    public final void close()
    {
    }
}
