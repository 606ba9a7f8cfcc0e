package app.core

/** Error reporting of the network and purchase frames (ErrorLogger under their name). */
object Support {
    @JvmStatic
    fun logError(error: Throwable) = ErrorLogger.logError(error)

    /** Reads the whole [body] into a buffer (SuspendTask 7's network read). */
    @JvmStatic
    fun readBody(body: coil3.network.NetworkResponseBody, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { okio.Buffer().also { body.writeTo(it) } }
}
