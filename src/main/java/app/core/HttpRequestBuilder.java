package app.core;

/**
 * A request put together step by step: its URL, then its method and body, then who it is made for;
 * {@code new HttpRequest(builder)} makes the request from it.
 */
public final class HttpRequestBuilder {
    public ApiClient url;
    public String method = "GET";
    public byte[] body;
    public DeviceAuth auth;

    /** The body's content type, or null for none. */
    public String contentType;

    /** The method with a body held in memory, sent with its content type. */
    public void method(String method, ByteBody body) {
        this.method = method;
        this.body = java.util.Arrays.copyOf(body.content, body.byteCount);
        this.contentType = body.contentType;
    }

    /** {@link #authorize} under the name that the custom icon upload uses. */
    public void addDeviceHeaders(DeviceAuth device) {
        authorize(device);
    }

    /** A POST with a zero-length body. */
    public void postEmpty() {
        method = "POST";
        body = new byte[0];
    }

    /** Made for this device: its X-Device-ID header, and X-Session when it has a session. */
    public void authorize(DeviceAuth device) {
        auth = device;
    }

    /** A plain GET with no body (the reward summary's request), before who it is for is set. */
    public void prepare() {
        method = "GET";
        body = null;
    }

    /** {@link #authorize} under the name that rewardAccept uses. */
    public void applyDeviceHeaders(DeviceAuth device) {
        authorize(device);
    }
}
