package app.core

/** The platform's TLS socket class that a SocketAdapter works through. */
interface SocketHandle {
    val socketClass: Class<*>
}
