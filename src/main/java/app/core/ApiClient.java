package app.core;

import java.net.URI;

/** The finished URL of one request, as {@link RequestBuilder#build()} gives it. */
public final class ApiClient {
    public final URI uri;

    public ApiClient(URI uri) {
        this.uri = uri;
    }

    /**
     * Runs the request that callback holds on client and reads its answer's JSON with reader's serializer
     * (PricingOverviewSuspendLambda); the client's errors (unreachable, refused, unreadable) are thrown.
     */
    public static Object send(BackendClient client, RequestCallback callback, KSerializerHolder reader) {
        return client.execute(callback.request(),
                response -> client.getCodec().decode(ResponseBodies.readText(response), (kotlinx.serialization.DeserializationStrategy) reader.getSerializer()));
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
