package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Kotlin's continuation intrinsics for the frames written as state machines. */
object ContinuationUtils {

    /** The continuation as its context's dispatcher resumes it (Kotlin's intercepted()). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun intercepted(continuation: Continuation<*>): Continuation<Any?> = (continuation as Continuation<Any?>).intercepted()
}

/**
 * Runs a suspending block for a frame that passes its own continuation: the block's value, or
 * COROUTINE_SUSPENDED when it suspended and will resume the frame later.
 */
@Suppress("UNCHECKED_CAST")
internal fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
