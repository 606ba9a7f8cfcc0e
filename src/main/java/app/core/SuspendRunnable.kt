package app.core

/** A suspend block without arguments or result, written as a class (ActionHandler is the one-argument function). */
interface SuspendRunnable {
    suspend fun invokeSuspend()
}
