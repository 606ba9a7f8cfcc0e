package dralalio.launcher.item_info

/** Turning a work or private-space profile on or off was refused. */
class SetQuietModeException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
