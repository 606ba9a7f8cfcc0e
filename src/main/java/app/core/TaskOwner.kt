package app.core

/** Owns a task that its coroutine runs (LauncherActionCoroutine3 1, BackgroundTaskLambda 24). */
open class TaskOwner(@JvmField val task: OwnedTask)
