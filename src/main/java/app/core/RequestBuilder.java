/*
 * Builds a request URL step by step with chainable setters, then wraps a java.net.URI of it in an
 * ApiClient. The scheme starts as https and the port as -1; path segments join with slashes in the
 * order added, and query pairs join with ampersands.
 */
package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the URL of one backend or asset request: scheme, host, an optional port, path segments
 * added in order and query parameters. {@link #build()} gives the finished {@link ApiClient} URL;
 * {@link #apiClient}, when set, is built as it stands.
 */
public final class RequestBuilder {
    public ApiClient apiClient;
    private String scheme = "https";
    private String host;
    /**
     * -1 makes the URI leave out the port.
     */
    private int port = -1;
    private final List<String> segments = new ArrayList<>();
    private final StringBuilder query = new StringBuilder();

    public RequestBuilder scheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public void setScheme(String scheme) {
        scheme(scheme);
    }

    public RequestBuilder host(String host) {
        this.host = host;
        return this;
    }

    public void setHost(String host) {
        host(host);
    }

    public RequestBuilder port(int port) {
        this.port = port;
        return this;
    }

    public RequestBuilder addPathSegment(String segment) {
        segments.add(segment);
        return this;
    }

    public RequestBuilder addPath(String segment) {
        return addPathSegment(segment);
    }

    public RequestBuilder appendPath(String segment) {
        return addPathSegment(segment);
    }

    public RequestBuilder addSegment(String segment) {
        return addPathSegment(segment);
    }

    public RequestBuilder path(String segment) {
        return addPathSegment(segment);
    }

    public RequestBuilder addQueryParameter(String name, String value) {
        // The first pair gets no separator, so ("a","1") then ("b","2") gives "a=1&b=2".
        query.append(query.length() == 0 ? "" : "&").append(name).append('=').append(value);
        return this;
    }

    public ApiClient build() {
        // A preset apiClient wins over every builder field.
        if (apiClient != null) {
            return apiClient;
        }
        // Segments "v1" and "fonts" give "/v1/fonts"; with no segments the path becomes "/".
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            path.append('/').append(segment);
        }
        try {
            // This URI constructor quotes characters that are illegal in the path or query, and a
            // null query leaves out the '?'.
            return new ApiClient(new URI(scheme, null, host, port, path.length() == 0 ? "/" : path.toString(),
                    query.length() == 0 ? null : query.toString(), null));
        } catch (URISyntaxException e) {
            // A malformed URI surfaces as an unchecked exception, so callers need no checked
            // handling.
            throw new IllegalArgumentException(e);
        }
    }

    public ApiClient url() {
        return build();
    }
}
