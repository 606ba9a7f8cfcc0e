package app.core

/** A binding whose flag is published to [target] only after [preparer] has prepared it (SuspendBlockCoroutine). */
class DelayedBinding(@JvmField val target: Any, @JvmField val preparer: Any)
