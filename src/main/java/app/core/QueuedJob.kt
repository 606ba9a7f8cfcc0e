package app.core

import kotlin.coroutines.Continuation

/** A piece of suspending work queued to run on a coroutine; [execute] runs it for a frame that passes its continuation. */
class QueuedJob(private val work: suspend () -> kotlin.Unit) {
    fun execute(continuation: Continuation<*>): Any? = callSuspending(continuation) { work() }
}
