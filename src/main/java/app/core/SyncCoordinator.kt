package app.core

/** Waits for a sync source to be ready, then tells its listener (LauncherActionCoroutine3 7). */
class SyncCoordinator(@JvmField val source: SyncSourceImpl, @JvmField val listener: ReadyListener)
