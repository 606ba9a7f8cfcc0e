package app.core

/** A second app logger: debug, info and warn messages under its own tag. */
object Log2 {
    @JvmField
    val LOGGER: LogcatLogger = LogcatLogger("Launcher")

    @JvmField
    val logger: LogcatLogger = LOGGER

    @JvmStatic
    fun d(message: String) = LOGGER.debug(message)

    @JvmStatic
    fun info(message: String) = LOGGER.info(message)

    @JvmStatic
    fun warn(message: String) = LOGGER.warn(message)
}
