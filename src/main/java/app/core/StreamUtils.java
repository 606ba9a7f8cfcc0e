package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.ByteStreamsKt;

/** Stream copies and writes (Kotlin's copyTo; writeText encodes the text in the charset). */
public class StreamUtils {
    protected StreamUtils() {
    }

    /** Copies all of input to output; the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static void writeText(OutputStream output, String text, Charset charset) throws IOException {
        output.write(text.getBytes(charset));
    }
}
