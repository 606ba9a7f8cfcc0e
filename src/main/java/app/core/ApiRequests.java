/*
 * Builds HTTP request settings for the service API: buildRequest runs a caller's block over a
 * fresh RequestBuilder, and setBaseUrl and addAccountPath fill in scheme, host, port and path
 * segments. addDeviceHeaders attaches identity headers, and postEmpty turns a request into a
 * bodiless POST. A shared client is created lazily from a factory in the static initializer.
 */
package app.core;

public abstract class ApiRequests {
    public static final LazyValue<Object> client;

    /**
     * The builder is local, so each call starts from an empty one, and the block must finish
     * configuring it before build is called.
     */
    public static final ApiClient buildRequest(final ActionFunction block) {
        final RequestBuilder builder = new RequestBuilder();
        block.invoke(builder);
        return builder.build();
    }

    /**
     * Path segments are appended in order, so the path ends in v2 then account.
     */
    public static final void addAccountPath(final RequestBuilder builder) {
        setBaseUrl(builder, true);
        builder.addPath("account");
    }

    public static final void addDeviceHeaders(final HttpRequest request, final DeviceAuth authRequest) {
        // A null authRequest fails both instanceof tests and adds no headers; a SessionAuth gets
        // both X-Device-ID and X-Session.
        if (authRequest instanceof DeviceAuth) {
            request.header("X-Device-ID", authRequest.deviceId);
        }

        if (authRequest instanceof SessionAuth) {
            request.header("X-Session", ((SessionAuth)authRequest).session);
        }

    }

    /** addDeviceHeaders for a request still being put together (PricingOverviewSuspendLambda). */
    public static final void addDeviceHeaders(final ApiRequestHolder request, final DeviceAuth authRequest) {
        if (authRequest instanceof DeviceAuth) {
            request.header("X-Device-ID", authRequest.deviceId);
        }
        if (authRequest instanceof SessionAuth) {
            request.header("X-Session", ((SessionAuth) authRequest).session);
        }
    }

    public static final void postEmpty(final HttpRequest request) {
        final BodyFactory bodyFactory = BodyFactory.DEFAULT;
        byte[] body = new byte[0];
        RangeChecks.checkOffsetAndCount(0L, 0L, 0L);
        // The body is a zero-length array, so the POST carries no content.
        request.method("POST", new ByteBody(null, 0, body));
    }

    public static final void configure(final RequestBuilder builder, final boolean addV2) {
        setBaseUrl(builder, addV2);
    }

    public static final void setBaseUrl(final RequestBuilder builder, final boolean addV2) {
        // Requests use https on the fixed host, unless the launcher.servers setting points the
        // host at a server on this machine.
        final java.net.URI local = ServerHosts.server();
        // With no local server the URL is https on the fixed host with no explicit port; otherwise
        // scheme, host and port all come from the URI.
        builder.scheme(local == null ? "https" : local.getScheme());
        builder.host(local == null ? "api.service.example" : local.getHost());
        if (local != null) {
            builder.port(local.getPort());
        }
        if (addV2) {
            builder.addPath("v2");
        }

    }

    static {
        final ApiClientFactory factory = new ApiClientFactory(24);
        client = new LazyValue<>(factory);
    }
}
