package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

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

    /**
     * Collects [target] to its end, handing each value to [action] when one is given (kotlinx's Flow.collect as the
     * compiled frames call it: LauncherActionCoroutine3 10 passes none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun process(target: ProcessTarget, action: Function2<*, *, *>?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            target.collect { value ->
                if (action != null) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { frame -> (action as Function2<Any?, Any?, Any?>).invoke(value, frame) }
                }
            }
        }

    /**
     * Runs block (a suspend lambda over a scope) as kotlinx's withTimeoutOrNull: its result, or null once [timeout] has
     * passed (Dispatcher.withContext, which ActivityResultDispatcher.awaitResult calls).
     */
    @JvmStatic
    @JvmName("runWithTimeout")
    @Suppress("UNCHECKED_CAST")
    fun runWithTimeout(timeout: Duration, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            withTimeoutOrNull(timeout) {
                suspendCoroutineUninterceptedOrReturn<Any?> { frame -> (block as Function2<Any?, Any?, Any?>).invoke(this, frame) }
            }
        }
}
