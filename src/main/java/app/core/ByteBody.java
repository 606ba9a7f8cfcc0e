package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body held in memory: the first byteCount bytes of content, sent with the given content type
 * (none when null). ApiRequests.postEmpty sends an empty one.
 */
public final class ByteBody {
    public final String contentType;
    public final int byteCount;
    public final byte[] content;

    public ByteBody(String contentType, int byteCount, byte[] content) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(content, 0, byteCount);
    }
}
