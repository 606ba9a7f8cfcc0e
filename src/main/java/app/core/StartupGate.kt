package app.core

/** Starts the start-up flow when it is enabled and no queued action is running (LauncherActionCoroutine3's last kind). */
class StartupGate(@JvmField val settings: StartupSettings, @JvmField val queue: ActionQueueImpl, @JvmField val starter: StartupStarter)
