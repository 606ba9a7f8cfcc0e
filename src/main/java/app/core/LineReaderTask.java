/*
 * Reads UTF-8 lines from a stream until one ends with the 36-character marker, adding each line's
 * text, without the marker, to an optional list. Mode 0 stops there. Any other mode reads one more
 * line and returns it parsed as an Integer, or 1 if it is missing or not a number.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

public final class LineReaderTask implements Callable {
    public final List lines;
    public final int mode;
    public final InputStream stream;

    public LineReaderTask(InputStream stream, List list, int mode) {
        this.mode = mode;
        this.stream = stream;
        this.lines = list;
    }

    // Collects lines until one ends with the 36-character marker; optionally returns the line after it.
    public final String readNextLine(boolean readLast) throws IOException {
        // Each call wraps the stream in a new buffered reader. Bytes that reader reads ahead are
        // lost to any later reader of the same stream.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        boolean newline;

        do {
            String readerLine = bufferedReader.readLine();
            newline = false;
            if (readerLine != null) {
                int length = readerLine.length();
                String suffixMarker = Command.SUFFIX_MARKER;
                // For lines shorter than 36 characters this offset is negative, and startsWith
                // then returns false.
                int markerStart = length - 36;
                boolean hasMarker = readerLine.startsWith(suffixMarker, markerStart);
                if (hasMarker) {
                    // In a do-while, continue goes to the condition, which is false here. A line
                    // that is only the marker therefore ends reading and adds nothing.
                    if (length == 36) {
                        continue;
                    }

                    // For example, a 40-character line ending in the marker keeps its first 4
                    // characters, which are added before the loop stops.
                    readerLine = readerLine.substring(0, markerStart);
                }

                List list = this.lines;
                if (list != null) {
                    list.add(readerLine);
                }

                // At end of stream newline stays false, so the loop also stops when no marker is
                // found.
                newline = !hasMarker;
            }
        } while (newline);

        if (readLast) {
            return bufferedReader.readLine();
        } else {
            return null;
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                this.readNextLine(false);
                return null;

            default:
                String s = readNextLine(true);
                Integer result;
                try {
                    // A missing line or one that fails parsing both give 1.
                    if (s == null) {
                        result = 1;
                    } else {
                        result = Integer.parseInt(s);
                    }
                } catch (NumberFormatException unused) {
                    result = 1;
                }
                return result;
        }
    }
}
