package app.core;

import java.net.URI;

/** The finished URL of one request, as {@link RequestBuilder#build()} gives it. */
public final class ApiClient {
    public final URI uri;

    public ApiClient(URI uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
