package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** One request to a server: its URL, method, headers and body (null for none). */
public final class HttpRequest {
    public final ApiClient url;
    public String method = "GET";
    public byte[] body;
    public String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(ApiClient url) {
        this.url = url;
    }

    public HttpRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The method with a body held in memory: its first byteCount bytes, sent with its content type. */
    public HttpRequest method(String method, ByteBody body) {
        this.contentType = body.contentType;
        return method(method, java.util.Arrays.copyOf(body.content, body.byteCount));
    }

    public HttpRequest method(String method, byte[] body) {
        this.method = method;
        this.body = body;
        return this;
    }

    /** The request that a builder holds: its URL, method, body and device headers. */
    public HttpRequest(HttpRequestBuilder builder) {
        this(builder.url);
        method(builder.method, builder.body);
        contentType = builder.contentType;
        ApiRequests.addDeviceHeaders(this, builder.auth);
    }
}
