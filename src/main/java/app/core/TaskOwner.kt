package app.core

/** Owns a task that its coroutine runs (LauncherActionCoroutine3 1, BackgroundTaskLambda 24). */
open class TaskOwner(@JvmField val task: OwnedTask) {
    /** Completes when a run of the owner's task ends, cancelled with the run's cancellation (TaskRunAction). */
    @JvmField val completion: kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()

    /** Whether a run is going on, and whether one is scheduled (TaskRunAction clears both when a run ends). */
    @JvmField var isRunning = false
    @JvmField var isScheduled = false

    /** What runs the owner's blocks (TaskRunAction). */
    lateinit var runner: OwnedTaskRunner
}
