package app.core

/** The OpenSSL socket implementation class found above a socket's own class. */
class OpenSslSocketHandle(override val socketClass: Class<*>) : SocketHandle
