package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines' withContext for the frames that pass their continuation: runs a suspend
 * block (a SuspendLambdaBase, invoked with the scope and its continuation) on the given
 * dispatcher or context and resumes the frame with its value in the frame's own context.
 */
object ContextSwitch {

    @JvmStatic
    fun runIn(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        run(context, block, continuation)

    @JvmStatic
    fun runOn(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        run(context, block, continuation)

    @JvmStatic
    fun runWith(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        run(context, block, continuation)

    @Suppress("UNCHECKED_CAST")
    private fun run(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return callSuspending(continuation) { withContext(context, body) }
    }
}
