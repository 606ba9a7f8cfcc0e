package app.core

import java.io.IOException
import java.net.HttpURLConnection

/** The app's backend client as the container hands it out, with the check that the server answers. */
class BackendClientImpl : BackendClient() {

    /** Whether the backend answers at all: any HTTP answer counts, a connection failure does not. */
    fun ping(): Boolean {
        val builder = RequestBuilder()
        ApiRequests.setBaseUrl(builder, false)
        return try {
            val connection = builder.build().uri.toURL().openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.responseCode
                true
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            false
        }
    }
}
