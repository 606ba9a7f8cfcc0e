/*
 * Runs a coil network request over HttpURLConnection: it copies the method and headers onto the
 * connection, reads the status and response headers, wraps the response stream as the body and
 * hands the response to the caller's block. The connection is disconnected after the block returns
 * or throws.
 */
package app.core

import coil3.network.NetworkClient
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import java.net.HttpURLConnection
import java.net.URL
import okio.buffer
import okio.source

/**
 * The HTTP client that the asset downloader fetches with (coil's NetworkClient, over HttpURLConnection):
 * one connection per request, its response handed to the fetcher and closed when the fetcher is done.
 */
class MemoryCache : NetworkClient {

    override suspend fun <T> executeRequest(request: NetworkRequest, block: suspend (response: NetworkResponse) -> T): T {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.method
            for ((name, values) in request.headers.asMap()) {
                for (value in values) connection.addRequestProperty(name, value)
            }
            val requestMillis = System.currentTimeMillis()
            // Reading responseCode sends the request, so requestMillis marks the time just before
            // it.
            val code = connection.responseCode
            val headers = NetworkHeaders.Builder()
            for ((name, values) in connection.headerFields) {
                // The status line is listed under a null key, so it is left out.
                if (name != null) headers.set(name, values)
            }
            // From status 400 up, such as 404, the body comes from errorStream; a missing stream
            // leaves the body null.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.let { NetworkResponseBody(it.source().buffer()) }
            val response = NetworkResponse(code, requestMillis, System.currentTimeMillis(), headers.build(), body, connection)
            return body.use { block(response) }
        } finally {
            connection.disconnect()
        }
    }

    class Builder {
        fun build(): MemoryCache = MemoryCache()
    }
}
