package app.core

/** Hears that its owner was reset. */
interface ResetListener {
    fun onReset()
}
