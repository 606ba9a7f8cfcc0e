package app.core

import javax.net.ssl.SSLSocket

/** Adapts the platform's TLS sockets: finds their OpenSSL implementation, and tells a Conscrypt socket. */
interface SocketAdapter {
    @Throws(NoSuchMethodException::class)
    fun openSslSocketAdapter(socket: SSLSocket): SocketHandle

    fun isConscrypt(socket: SSLSocket): Boolean
}
