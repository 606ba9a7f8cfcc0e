package app.core

import kotlin.coroutines.Continuation

/** Runs a panel's work: [execute] runs the callback (of the given kind) for a frame that passes its continuation. */
class TaskRunnerImpl {
    fun execute(kind: Int, callback: IndexedCallback, continuation: Continuation<Any?>): Any? = callback.invoke(continuation)
}
