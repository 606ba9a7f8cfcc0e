package app.core

/** The app's log under the name that the icon theme updater writes to (messages go to AppLog). */
object FileLogger {
    @JvmStatic
    fun log(message: String) = AppLog.info(message)
}
