package app.core;

import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream under the name that the theme file reader calls (StreamUtils.copy). */
public final class StreamCopy {
    private StreamCopy() {
    }

    public static long copyTo(InputStream input, OutputStream output) {
        return StreamUtils.copy(input, output);
    }
}
