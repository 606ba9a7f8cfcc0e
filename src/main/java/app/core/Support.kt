package app.core

/** Error reporting of the network and purchase frames (ErrorLogger under their name). */
object Support {
    @JvmStatic
    fun logError(error: Throwable) = ErrorLogger.logError(error)
}
