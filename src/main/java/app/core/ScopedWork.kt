package app.core

/** Work that runs in a scope of its own over [target] (LauncherActionCoroutine3 21 runs ScopedBlock 16 on it). */
class ScopedWork(@JvmField val target: Any?)
