package app.core

import kotlin.coroutines.Continuation

/** Hands the outcome of a job on: a failure goes to errorHandler; it does not suspend. */
object ResultDelivery {
    @JvmStatic
    fun deliver(outcome: Any?, errorHandler: ErrorHandler?, context: Any?, continuation: Continuation<*>): Any? {
        val failure = (outcome as? Result<*>)?.exceptionOrNull()
        if (failure != null) ErrorReporting.report(errorHandler, failure)
        return Unit
    }
}
