package app.core

import java.io.ByteArrayOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.Unit

/** Who signs a request: the device's token. */
class AuthHeader(val token: String)

/** A request's query as the backend reads it: form fields, UTF-8. */
object QueryEncoder {
    /** The category database request: the database version (0 for the newest) and the time it is asked at. */
    fun encode(query: DatabaseQuery): ByteArray = "version=${query.version}&t=${query.timeMillis}".toByteArray(Charsets.UTF_8)
}

/**
 * A backend request signed by one device: the encoded [query], then the device's token, and an HMAC-SHA256 of the time
 * and the query keyed by that token, so the server can tell who asked and when. [defaults] is the defaults mask of the
 * call that made it (nothing is left to a default here).
 */
class SignedRequest(val query: ByteArray, val header: AuthHeader, val timeMillis: Long, defaults: Int) {
    fun writeTo(sink: ByteSink) {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(header.token.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        mac.update(timeMillis.toString().toByteArray(Charsets.UTF_8))
        val signature = mac.doFinal(query).joinToString("") { "%02x".format(it) }
        sink.write(query)
        sink.write("&device=${header.token}&signature=$signature".toByteArray(Charsets.UTF_8))
    }
}

/** The bytes a request is written into. */
class ByteSink : ByteArrayOutputStream()

/** A request body made of what was written into a sink: a form post. */
class SinkBody(sink: ByteSink) {
    val bytes: ByteArray = sink.toByteArray()
    val contentType = "application/x-www-form-urlencoded"
}

/** Posts to the app's backend through its client (BackendClient: its errors, ServerConnectionException among them). */
object ServerCalls {
    /** POSTs [body] to [url] and hands the successful answer to [handler]. */
    fun post(url: ApiClient, body: SinkBody, handler: (ServerResponse) -> Unit) {
        val request = HttpRequest(url)
        request.contentType = body.contentType
        request.method("POST", body.bytes)
        BackendClient().execute(request, handler)
    }
}
