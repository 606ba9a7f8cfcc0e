package app.core

/** The app's services as a screen reaches them: its error handler and navigator (LauncherActionCoroutine3 17, 28). */
class AppServices(@JvmField val errorHandler: PendingErrorHandler, @JvmField val navigator: Any?)
