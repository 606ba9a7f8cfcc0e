package app.core

import dralalio.launcher.util.exception.ClientIsOutdatedException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ParseServerResponseException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The app's client of its backend: builds JSON requests and runs them over HttpURLConnection. A
 * server that cannot be reached gives ServerUnreachableException, 426 (upgrade required)
 * ClientIsOutdatedException, any other status outside 2xx HttpException with the cause that the
 * error factory reads from the answer, and an answer the handler cannot parse
 * ParseServerResponseException. It is the device's network client too (the offline sheet's retry opens the
 * network settings through it, ActionDispatcher8 28), on the app's context once the container has started.
 */
open class BackendClient @JvmOverloads constructor(
    val codec: JsonCodec = JsonCodec.instance,
    private val errors: BackendErrorFactory = BackendErrorMapper(),
) : NetworkClient(org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<android.content.Context>()), EventTarget {
    /** A JSON POST of [body] to [url]; [requestId], when given, goes in the X-Request-ID header. */
    fun <T> buildRequest(
        url: ApiClient,
        body: T,
        serializer: SerializationStrategy<T>,
        requestId: String? = null,
    ): HttpRequest {
        val request = HttpRequest(url)
        request.contentType = "application/json"
        request.method("POST", codec.encode(serializer, body).toByteArray(Charsets.UTF_8))
        if (requestId != null) request.header("X-Request-ID", requestId)
        return request
    }

    fun <T> createPostRequest(url: ApiClient, body: T, serializer: SerializationStrategy<T>): HttpRequest =
        buildRequest(url, body, serializer)

    /** A JSON POST of [body] to [url] made for [auth]: its device header, and its session header when signed in. */
    fun <T> createRequest(url: ApiClient, body: T, serializer: SerializationStrategy<T>, auth: DeviceAuth?): HttpRequest =
        buildRequest(url, body, serializer).also { ApiRequests.addDeviceHeaders(it, auth) }

    /** [execute] under the name that VerifyEmailAction uses. */
    fun <T> perform(request: HttpRequest, handler: (ServerResponse) -> T): T = execute(request, handler)

    /** Runs [request] and hands a successful answer to [handler]. */
    fun <T> execute(request: HttpRequest, handler: (ServerResponse) -> T): T {
        val response = try {
            val connection = request.url.uri.toURL().openConnection() as HttpURLConnection
            try {
                connection.requestMethod = request.method
                request.contentType?.let { connection.setRequestProperty("Content-Type", it) }
                request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                request.body?.let {
                    connection.doOutput = true
                    connection.outputStream.use { out -> out.write(it) }
                }
                val status = connection.responseCode
                val stream = if (status >= 400) connection.errorStream else connection.inputStream
                ServerResponse(status, stream?.use { it.readBytes() } ?: ByteArray(0))
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw ServerUnreachableException(e)
        }
        if (response.statusCode == 426) throw ClientIsOutdatedException()
        if (response.statusCode !in 200..299) {
            throw HttpException(response.statusCode, errors.toBackendException(response, codec))
        }
        return try {
            handler(response)
        } catch (e: SerializationException) {
            throw ParseServerResponseException("failed to parse the response", e)
        }
    }

    companion object {
        /**
         * Runs [request] on [client] and reads the successful answer in the form that [parse] names; the one form
         * a caller names is kind 8, a lesson's progress (IconLoadingCoroutine 13).
         */
        @JvmStatic
        fun execute(client: BackendClient, request: HttpRequest, parse: ParseContext): Any? =
            client.execute(request) { LessonProgress(ResponseBodies.readText(it)) }

        /**
         * [buildRequest] with its defaults, as CheckSkuAction calls it: the request id and the argument after it are
         * left to their defaults (the mask names them).
         */
        @JvmStatic
        fun <T> buildWithDefaults(
            client: BackendClient, url: ApiClient, body: T, serializer: SerializationStrategy<T>,
            requestId: String?, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") mask: Int,
        ): HttpRequest = client.buildRequest(url, body, serializer, requestId)

        /** [execute] under the name CheckSkuAction uses: runs [request] on [client] and hands its answer to [handler]. */
        @JvmStatic
        fun <T> post(client: BackendClient, request: HttpRequest, handler: (ServerResponse) -> T): T =
            client.execute(request, handler)
    }

    /** [createRequest] under the name that GoogleAuthRepository uses: a JSON POST of [body] to [request] made for [device]. */
    fun <T> send(request: ApiClient, body: T, serializer: SerializationStrategy<T>, device: DeviceAuth? = null): HttpRequest =
        createRequest(request, body, serializer, device)

    /** [execute] under the name that rewardAccept uses: runs [request] and hands a successful answer to [handler]. */
    fun <T> send(request: HttpRequest, handler: (ServerResponse) -> T): T = execute(request, handler)

    /** Runs [request] and reads the successful answer as JSON of [T]. */
    inline fun <reified T> execute(request: HttpRequest): T =
        execute(request) { codec.decode(ResponseBodies.readText(it), serializer<T>()) }
}
