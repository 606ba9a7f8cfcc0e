package dralalio.launcher.weather.location

/** No location could be had for the weather: no client, no permission, a disabled provider or a timeout. */
open class NoLocationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
