package app.core;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Writer;

/**
 * The degraded-ping task of an HTTP/2 connection (TaskDispatcher2 kind 28): hands on to OkHttp's own
 * Http2Connection and its writer.
 */
public final class ThumbnailLoader {
    public final Http2Connection connection;
    public final Http2Writer writer;

    public ThumbnailLoader(Http2Connection connection) {
        this.connection = connection;
        this.writer = connection.getWriter();
    }

    /**
     * Fails the connection after a write error. The codes count ErrorCode's constants from one
     * (2 is PROTOCOL_ERROR).
     */
    public void report(int connectionCode, int streamCode, IOException e) {
        ErrorCode[] codes = ErrorCode.values();
        connection.close$okhttp(codes[connectionCode - 1], codes[streamCode - 1], e);
    }
}
