package app.core

import kotlin.coroutines.Continuation

/** A task a TaskOwner runs, from a frame that passes its continuation. */
fun interface OwnedTask {
    fun run(continuation: Continuation<Any?>): Any?
}
