package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend lambdas that several callers build under this name (tile actions, font and icon pack
 * tasks, a debug toggle): what each captures, the completion (unused), then the kind; each runs as a
 * function of (receiver, continuation), as CoroutineLauncher launches it or a dialog's toggle calls
 * it. Their bodies are nowhere in the code, so they run nothing (see the report).
 */
class TaskContinuation private constructor(private val captured: Array<out Any?>, private val kind: Int) : SuspendFunction {

    constructor(first: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first), kind)

    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(arrayOf(first, second), kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { kotlin.Unit }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
