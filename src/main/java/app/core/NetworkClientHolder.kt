package app.core

import android.content.Context

/**
 * Holds the app's HTTP client: once a Cronet engine is built, the network stack and the proxy that
 * the requests go through both use it.
 */
class NetworkClientHolder(val context: Context) {
    var networkStack: NetworkStack? = null
    val clientProxy = ClientProxy()

    /** Hands requests on to delegate; null until Cronet is ready. */
    class ClientProxy {
        @Volatile
        var delegate: CronetHttpClient? = null
    }
}
