package app.core

/** Hears that it was attached to a target, and says whether it still has a change for it. */
interface AttachListener {
    fun hasPendingChange(target: AttachTarget): Boolean

    fun onAttached(target: AttachTarget, flag: Boolean)
}
