package app.core

import kotlin.coroutines.Continuation

/** Starts the start-up flow, from a frame that passes its continuation. */
fun interface StartupStarter {
    fun start(continuation: Continuation<Any?>): Any?
}
