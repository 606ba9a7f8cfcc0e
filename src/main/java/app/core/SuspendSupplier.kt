package app.core

import kotlin.coroutines.Continuation

/** A value that takes a suspending call to get; fetch gives it, or COROUTINE_SUSPENDED. */
class SuspendSupplier(private val supplier: suspend () -> Any?) {
    fun fetch(continuation: Continuation<*>): Any? = callSuspending(continuation) { supplier() }
}
