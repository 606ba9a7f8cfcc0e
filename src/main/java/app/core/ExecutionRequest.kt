package app.core

/** A request to run [executor] with [input] and [options] (LauncherActionCoroutine3 26). */
class ExecutionRequest(@JvmField val executor: RequestExecutor, @JvmField val input: Any?, @JvmField val options: Any?)
