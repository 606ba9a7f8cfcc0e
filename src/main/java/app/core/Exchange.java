/*
 * Declares the operations of a single request and response exchange over a Connection. These cover
 * writing request headers and body, flushing or finishing the request, reading response headers,
 * body, length and trailers, failure status, and cancelling.
 */
package app.core;

import java.io.IOException;

public interface Exchange {
    void cancel();

    Connection connection();

    CachedResult createRequestBody(Request request, long contentLength);

    void finishRequest();

    void flushRequest();

    boolean hasFailure();

    Trailers trailers();

    /**
     * The flag tells the implementation whether the request asked for a continue response before
     * its body.
     */
    ResponseBuilder readResponseHeaders(boolean expectContinueRequested) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

    ResponseBody openResponseBody(Response response);

    long reportedContentLength(Response response);
}
