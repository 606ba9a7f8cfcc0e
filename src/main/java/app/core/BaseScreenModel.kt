package app.core

/**
 * The base of the launcher's screen models (the panel controller, the action controller): the runner its work goes
 * to and the queue its action requests go to (LauncherActionCoroutine3 4 and 5 read them through this type).
 */
abstract class BaseScreenModel(@JvmField val taskRunner: Any?, @JvmField val actionRequests: Any?)
