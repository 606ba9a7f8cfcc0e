package app.core

import kotlin.Unit

/** Who asks: the device's token, sent in the device header (X-Device-ID). */
class AuthHeader(val token: String)

/** A request's location as the server reads it. */
object QueryEncoder {
    /** The category database request: the CDN file that CdbRequestConfigurer names for its version (0: the newest) and time. */
    fun encode(query: DatabaseQuery): ApiClient =
        RequestBuilder().also { CdbRequestConfigurer(query.version, query.timeMillis).configure(it) }.build()
}

/**
 * A request made for one device: a GET of [url] with the device's token ([header]); [timeMillis] is the time that the
 * url carries, and [defaults] the defaults mask of the call that made it (nothing is left to a default here).
 */
class SignedRequest(val url: ApiClient, val header: AuthHeader, val timeMillis: Long, defaults: Int) {
    fun writeTo(sink: ByteSink) {
        sink.request = HttpRequest(url).header("X-Device-ID", header.token)
    }
}

/** Where a request is written to before it is sent. */
class ByteSink {
    var request: HttpRequest? = null
}

/** The request that was written into a sink. */
class SinkBody(sink: ByteSink) {
    val request: HttpRequest = checkNotNull(sink.request)
}

/** Runs requests on the app's client (BackendClient: its errors, ServerConnectionException among them). */
object ServerCalls {
    /** Runs the request that [body] holds on [client] and hands the successful answer to [handler]. */
    fun post(client: BackendClient, body: SinkBody, handler: (ServerResponse) -> Unit) {
        client.execute(body.request, handler)
    }
}
