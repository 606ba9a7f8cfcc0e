package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** kotlinx.coroutines' flow operators as the compiled frames call them, with their own continuation. */
object FlowHelpers {

    /**
     * The first value of flow that predicate (a suspend lambda of the value) accepts, as kotlinx's first { }: the
     * value, or COROUTINE_SUSPENDED with the frame resumed later.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun first(flow: Flow<*>, predicate: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) {
            flow.first { value ->
                suspendCoroutineUninterceptedOrReturn<Any?> { frame ->
                    (predicate as Function2<Any?, Any?, Any?>).invoke(value, SuspendLambdaBase.ContinuationAdapter.of(frame))
                } as Boolean
            }
        }

    /** Sets the state to what function makes of its current value, as kotlinx's update { }. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(state: MutableStateFlow<*>, function: Function1<*, *>) {
        (state as MutableStateFlow<Any?>).update { (function as Function1<Any?, Any?>).invoke(it) }
    }
}
