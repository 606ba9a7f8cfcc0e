package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/** kotlinx.coroutines' scope builders as the compiled frames call them, with their own continuation. */
object CoroutineUtils {

    /**
     * Runs block (a suspend lambda over a scope) in a new child scope, as kotlinx's coroutineScope { }: its result once
     * it and its children are done, or COROUTINE_SUSPENDED with the frame resumed later.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runScoped(block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            coroutineScope {
                suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
                    (block as Function2<Any?, Any?, Any?>).invoke(SuspendLambdaBase.ScopeAdapter.of(this), SuspendLambdaBase.ContinuationAdapter.of(frame))
                }
            }
        }
}
