package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers for state machines that pass their continuation by hand. */
object StreamOps {
    /**
     * The first value of the flow, or the suspended marker, in which case the value is handed to
     * the continuation later. An empty flow fails with NoSuchElementException.
     */
    @JvmStatic
    fun first(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation)
}
